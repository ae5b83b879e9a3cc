/*
 * Opens the tapped post by passing the pid of posts.get(position) to
 * IntentNavigator.openForumPost.
 */
package app.mall.community;

import android.view.View;
import android.widget.AdapterView;

import app.util.IntentNavigator;

public class PostItemClickListener implements AdapterView.OnItemClickListener {

    public final ForumDetailFragment fragment;

    public PostItemClickListener(ForumDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position must be a valid index into posts, so posts and the list shown have to stay in
        // step.
        IntentNavigator.openForumPost(this.fragment.getActivity(), this.fragment.posts.get(position).getPid());
    }
}
