/*
 * Opens an image dialog for the message's file URL on the adapter's context when the bound view is
 * tapped.
 */
package app.cart.adapter;

import android.view.View;

import com.zallano.mobile.bean.MessageContent;

import app.widget.dialog.ActionDialogs;

public class MessageFileClickListener implements View.OnClickListener {
    public final MessageAdapter adapter;
    public final MessageContent message;

    public MessageFileClickListener(MessageAdapter adapter, MessageContent message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        ActionDialogs.createImageDialog(adapter.context, message.getFile_url()).show();
    }
}
