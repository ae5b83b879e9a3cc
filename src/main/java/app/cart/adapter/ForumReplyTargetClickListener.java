/*
 * Opens the profile of the reply's to_uid, the user being answered, with the adapter's context
 * when tapped; the reply is fixed when the listener is built.
 */
package app.cart.adapter;

import android.view.View;

import com.zallano.mobile.bean.ForumReply;

import app.util.IntentNavigator;

// 被回复用户点击事件
public class ForumReplyTargetClickListener implements View.OnClickListener {
    public final ForumReply reply;
    public final ForumReplyAdapter adapter;

    public ForumReplyTargetClickListener(ForumReplyAdapter adapter, ForumReply reply) {
        this.adapter = adapter;
        this.reply = reply;
    }

    @Override
    public void onClick(View v) {
        IntentNavigator.openProfile(adapter.context, reply.getTo_uid());
    }
}
