/*
 * Item click listener for the profile's post list. The clicked row's pid is passed as the "pid"
 * extra to ForumPostInfoActivity. That activity is started for a result with
 * ProfileActivity.REQUEST_DELETE_POST, so the profile hears back when the post screen closes.
 */
package core.app.main.ui.callback;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zallano.mobile.activity.forum.ForumPostInfoActivity;
import com.zallano.mobile.activity.my.ProfileActivity;

/**
 * Opens the clicked post; a deleted post comes back through REQUEST_DELETE_POST.
 */
public class PostItemClickListener implements AdapterView.OnItemClickListener {
    public final ProfileActivity activity;

    public PostItemClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The post is looked up by position i in activity.posts; the row id l is not used.
        activity.startActivityForResult(new Intent(activity.context, ForumPostInfoActivity.class)
                .putExtra("pid", activity.posts.get(i).getPid()), ProfileActivity.REQUEST_DELETE_POST);
    }
}
