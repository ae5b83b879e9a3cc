/*
 * Long-press handler for a text message: it puts the content on the system clipboard under the
 * label "message" and passes the same text to the adapter's actionListener when one is set.
 */
package app.cart.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.zallano.mobile.bean.MessageContent;

public class MessageCopyListener implements View.OnLongClickListener {
    public final MessageAdapter adapter;
    public final MessageContent message;

    public MessageCopyListener(MessageAdapter adapter, MessageContent message) {
        this.adapter = adapter;
        this.message = message;
    }

    /**
     * Copies the text of the message and tells adapter.actionListener.
     */
    @Override
    public boolean onLongClick(View v) {
        ClipboardManager clipboard = (ClipboardManager) adapter.context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("message", message.getContent()));
        if (adapter.actionListener != null) {
            adapter.actionListener.onEvent(message.getContent());
        }
        // Returning true consumes the long press, so the view does not handle it further.
        return true;
    }
}
