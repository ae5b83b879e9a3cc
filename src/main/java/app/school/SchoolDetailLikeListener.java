/*
 * Copies a like change reported for one post row on the school detail screen onto the matching
 * post in posts, then redraws through postAdapter so the like state and count follow it.
 */
package app.school;

import app.forum.ForumItemListener;

import com.zallano.mobile.activity.school.SchoolDetailActivity;

public class SchoolDetailLikeListener implements ForumItemListener {
    public final SchoolDetailActivity activity;

    public SchoolDetailLikeListener(SchoolDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLikeChanged(int position, int likeStatus, int likeNum) {
        activity.posts.get(position).setIs_like(likeStatus);
        activity.posts.get(position).setLike_num(likeNum);
        // Both fields are set before the single redraw; position must index posts as the adapter
        // does.
        activity.postAdapter.notifyDataSetChanged();
    }
}
