/*
 * Writes a like change reported for a row back into MyPostListActivity.posts and redraws, so
 * is_like and like_num survive when the adapter rebinds the row. The position indexes posts
 * directly.
 */
package app.client.core.ui.my;

import app.forum.ForumItemListener;

import com.zallano.mobile.activity.my.MyPostListActivity;

/**
 * Keeps a like change made in the list.
 */
public class ForumPostActionListener implements ForumItemListener {
    public final MyPostListActivity activity;

    public ForumPostActionListener(MyPostListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLikeChanged(int position, int isLike, int likeNum) {
        activity.posts.get(position).setIs_like(isLike);
        activity.posts.get(position).setLike_num(likeNum);
        activity.adapter.notifyDataSetChanged();
    }
}
