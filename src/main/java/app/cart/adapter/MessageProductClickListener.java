/*
 * Opens product detail from a chat message when it is tapped.
 */
package app.cart.adapter;

import android.content.Intent;
import android.view.View;

import com.zallano.mobile.activity.mall.ProductDetailActivity;
import com.zallano.mobile.activity.message.ChatActivity;
import com.zallano.mobile.bean.MessageContent;

public class MessageProductClickListener implements View.OnClickListener {
    public final MessageAdapter adapter;
    public final MessageContent message;

    public MessageProductClickListener(MessageAdapter adapter, MessageContent message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        // Acts only on node messages whose node type is 1 and passes node_id as the "pid" extra;
        // taps on every other message do nothing.
        if (message.getType() == ChatActivity.TYPE_NODE && message.getNode_type() == 1) {
            adapter.context.startActivity(new Intent(adapter.context,
                    ProductDetailActivity.class).putExtra("pid", message.getNode_id()));
        }
    }
}
