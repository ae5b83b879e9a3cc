/*
 * Stores a post's new like flag and count into ProfessionPostActivity's posts list at the given
 * position, then redraws the list through its adapter.
 */
package app.profession.ui;

import com.zallano.mobile.activity.profession.ProfessionPostActivity;

import app.forum.ForumItemListener;

public class ProfessionPostLikeListener implements ForumItemListener {

    public final ProfessionPostActivity activity;

    public ProfessionPostLikeListener(ProfessionPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLikeChanged(int position, int isLike, int likeNum) {
        activity.posts.get(position).setIs_like(isLike);
        activity.posts.get(position).setLike_num(likeNum);
        activity.adapter.notifyDataSetChanged();
    }
}
