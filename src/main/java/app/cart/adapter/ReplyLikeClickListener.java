/*
 * On click, asks the adapter to toggle the like of the reply at the stored position. If
 * IntentNavigator.requireRegInfo returns true for the adapter's context, nothing else happens.
 */
package app.cart.adapter;

import android.view.View;

import app.util.IntentNavigator;

// 回复点赞点击事件
public class ReplyLikeClickListener implements View.OnClickListener {
    public final ForumReplyAdapter adapter;
    public final int position;

    public ReplyLikeClickListener(ForumReplyAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (IntentNavigator.requireRegInfo(adapter.context)) {
            return;
        }
        adapter.toggleLike(position);
    }
}
