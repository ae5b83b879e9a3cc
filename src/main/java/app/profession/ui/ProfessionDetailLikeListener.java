/*
 * Copies a like change from a post row into the detail activity's posts list at that position,
 * then refreshes postAdapter so the row redraws with the new flag and count.
 */
package app.profession.ui;

import com.zallano.mobile.activity.profession.ProfessionDetailActivity;

import app.forum.ForumItemListener;

public class ProfessionDetailLikeListener implements ForumItemListener {

    public final ProfessionDetailActivity activity;

    public ProfessionDetailLikeListener(ProfessionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLikeChanged(int position, int isLike, int likeNum) {
        activity.posts.get(position).setIs_like(isLike);
        activity.posts.get(position).setLike_num(likeNum);
        activity.postAdapter.notifyDataSetChanged();
    }
}
