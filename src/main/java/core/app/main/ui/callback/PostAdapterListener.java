/*
 * Item listener for the profile's post list. It copies a like change made in a row into the
 * matching post and redraws the adapter, so that rebinding the row shows the new like state and
 * count.
 */
package core.app.main.ui.callback;

import app.forum.ForumItemListener;

import com.zallano.mobile.activity.my.ProfileActivity;

/**
 * Keeps a like change made in the list.
 */
public class PostAdapterListener implements ForumItemListener {
    public final ProfileActivity activity;

    public PostAdapterListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLikeChanged(int position, int isLike, int likeNum) {
        // position is used directly as an index into posts, so it has to follow the adapter's
        // order.
        activity.posts.get(position).setIs_like(isLike);
        activity.posts.get(position).setLike_num(likeNum);
        activity.postAdapter.notifyDataSetChanged();
    }
}
