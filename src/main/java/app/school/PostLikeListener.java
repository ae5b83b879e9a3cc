/*
 * Copies a like change reported for one row onto the matching ForumPost in the activity's posts
 * list and redraws the list, so the shown like state and count follow it.
 */
package app.school;

import app.forum.ForumItemListener;

import com.zallano.mobile.activity.school.SchoolPostActivity;

public class PostLikeListener implements ForumItemListener {
    public final SchoolPostActivity activity;

    public PostLikeListener(SchoolPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLikeChanged(int position, int likeStatus, int likeNum) {
        // position must index posts as the adapter does; both fields are set before the single
        // redraw.
        activity.posts.get(position).setIs_like(likeStatus);
        activity.posts.get(position).setLike_num(likeNum);
        activity.postAdapter.notifyDataSetChanged();
    }
}
