/*
 * Opens the profile of the user behind a tapped row in the like list.
 */
package app.ui.forum;

import android.view.View;
import android.widget.AdapterView;

import com.zallano.mobile.activity.forum.ForumLikeActivity;

import app.util.IntentNavigator;

/**
 * 点赞列表 - 打开用户主页。列表首行是下拉刷新的头部，所以位置减一
 */
public class LikeItemClickListener implements AdapterView.OnItemClickListener {

    public final ForumLikeActivity activity;

    public LikeItemClickListener(ForumLikeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Tapping the first like row gives position 1, which reads likes.get(0), whose uid is
        // opened.
        IntentNavigator.openProfile(activity.context, activity.likes.get(position - 1).getUid());
    }
}
