package app.mall.community;

import app.listener.ForumItemListener;

public class ProductLikeListener implements ForumItemListener {

    public final ForumDetailFragment fragment;

    public ProductLikeListener(ForumDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLikeChanged(int position, int is_like, int like_num) {
        // position must be a valid index into posts. The item is updated in place and then the
        // list is redrawn.
        this.fragment.posts.get(position).setIs_like(is_like);
        this.fragment.posts.get(position).setLike_num(like_num);
        this.fragment.postAdapter.notifyDataSetChanged();
    }
}
