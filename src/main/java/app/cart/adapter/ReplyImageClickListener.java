/*
 * On click, opens an image dialog with the origin-size URL of the reply's image, using the context
 * of the ForumReplyAdapter given at construction.
 */
package app.cart.adapter;

import android.view.View;

import com.zallano.mobile.bean.ForumReply;

import app.util.ImageUrls;
import app.widget.dialog.ActionDialogs;

// 回复图片点击事件：查看大图
public class ReplyImageClickListener implements View.OnClickListener {
    public final ForumReplyAdapter adapter;
    public final ForumReply reply;

    public ReplyImageClickListener(ForumReplyAdapter adapter, ForumReply reply) {
        this.adapter = adapter;
        this.reply = reply;
    }

    @Override
    public void onClick(View v) {
        ActionDialogs.createImageDialog(adapter.context, ImageUrls.getOriginUrl(reply.getImage())).show();
    }
}
