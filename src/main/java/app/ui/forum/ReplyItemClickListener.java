/*
 * Stores the tapped reply's position on the post detail activity and shows the reply menu.
 */
package app.ui.forum;

import android.view.View;
import android.widget.AdapterView;

import com.zallano.mobile.activity.forum.ForumPostInfoActivity;

/**
 * 帖子详情 - 点击回复，弹出回复操作
 */
public class ReplyItemClickListener implements AdapterView.OnItemClickListener {

    public final ForumPostInfoActivity activity;

    public ReplyItemClickListener(ForumPostInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Set before callShowReplyMenu so the index is in place when the menu opens; position is
        // stored without a header offset.
        activity.selectedReplyIndex = position;
        ForumPostInfoActivity.callShowReplyMenu(activity);
    }
}
