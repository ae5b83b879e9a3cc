/*
 * Bridges the reply input popup on the reply-detail screen: picking an image goes to
 * callPickImageWithPermission, and a sent reply reloads the whole reply through callLoadReply,
 * which ReplyInfoTask then follows with a fresh thread load.
 */
package app.ui.forum;

import com.zallano.mobile.activity.forum.ForumReplyInfoActivity;

import app.widget.popup.ReplyInputPopup;

/**
 * 回复详情 - 回复输入框回调：选择图片；回复成功后重新加载
 */
public class ReplyInfoPopupCallback implements ReplyInputPopup.ReplyListener {

    public final ForumReplyInfoActivity activity;

    public ReplyInfoPopupCallback(ForumReplyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPickImage() {
        ForumReplyInfoActivity.callPickImageWithPermission(activity);
    }

    @Override
    public void onReplySent() {
        ForumReplyInfoActivity.callLoadReply(activity);
    }
}
