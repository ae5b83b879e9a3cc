/*
 * Opens the profile of the reply's own uid with the adapter's context when the bound view is
 * tapped; the reply and adapter are fixed when the listener is built.
 */
package app.cart.adapter;

import android.view.View;

import com.zallano.mobile.bean.ForumReply;

import app.util.IntentNavigator;

// 回复作者点击事件
public class ForumReplyAuthorClickListener implements View.OnClickListener {
    public final ForumReply reply;
    public final ForumReplyAdapter adapter;

    public ForumReplyAuthorClickListener(ForumReplyAdapter adapter, ForumReply reply) {
        this.adapter = adapter;
        this.reply = reply;
    }

    @Override
    public void onClick(View v) {
        IntentNavigator.openProfile(adapter.context, reply.getUid());
    }
}
