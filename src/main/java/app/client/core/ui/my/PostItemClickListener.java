/*
 * Opens the tapped post through IntentNavigator.openForumPost by its pid. Here i indexes
 * MyPostListActivity.posts directly, whichever task filled it.
 */
package app.client.core.ui.my;

import android.view.View;
import android.widget.AdapterView;

import app.util.IntentNavigator;

import com.zallano.mobile.activity.my.MyPostListActivity;

/**
 * Opens the clicked post.
 */
public class PostItemClickListener implements AdapterView.OnItemClickListener {
    public final MyPostListActivity activity;

    public PostItemClickListener(MyPostListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        IntentNavigator.openForumPost(activity.context, activity.posts.get(i).getPid());
    }
}
