/*
 * Passes the message's send time to the adapter's timeListener on tap; timeListener must be set,
 * since it is called without a null check.
 */
package app.cart.adapter;

import android.view.View;

import com.zallano.mobile.bean.MessageContent;

public class MessageTimeClickListener implements View.OnClickListener {
    public final MessageAdapter adapter;
    public final MessageContent message;

    public MessageTimeClickListener(MessageAdapter adapter, MessageContent message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        adapter.timeListener.onTimeClick(message.getSend_time());
    }
}
