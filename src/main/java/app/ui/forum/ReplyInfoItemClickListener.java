/*
 * Opens the reply input for the nested reply tapped on the reply-detail screen, addressed to that
 * reply's rid and author.
 */
package app.ui.forum;

import android.view.View;
import android.widget.AdapterView;

import com.zallano.mobile.activity.forum.ForumReplyInfoActivity;
import com.zallano.mobile.bean.ForumReply;

/**
 * 回复详情 - 点击其下的回复，回复该用户
 */
public class ReplyInfoItemClickListener implements AdapterView.OnItemClickListener {

    public final ForumReplyInfoActivity activity;

    public ReplyInfoItemClickListener(ForumReplyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is used as it is, with no header offset; a reply without author_info gets an
        // empty nickname.
        ForumReply item = activity.replies.get(position);
        ForumReplyInfoActivity.callShowReplyPopup(activity, item.getRid(), item.getUid(),
                item.getAuthor_info() == null ? "" : item.getAuthor_info().getNickname());
    }
}
