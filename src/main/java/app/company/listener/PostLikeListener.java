/*
 * Copies a post's new like state and like count into the activity's posts list at the given
 * position, then refreshes the post adapter so the row redraws.
 */
package app.company.listener;

import app.forum.ForumItemListener;

import com.zallano.mobile.activity.company.CompanyDetailActivity;

public class PostLikeListener implements ForumItemListener {

    public final CompanyDetailActivity activity;

    public PostLikeListener(CompanyDetailActivity activity) { this.activity = activity; }

    @Override
    public void onLikeChanged(int position, int liked, int likeNum) {
        activity.posts.get(position).setIs_like(liked);
        activity.posts.get(position).setLike_num(likeNum);
        activity.postAdapter.notifyDataSetChanged();
    }
}
