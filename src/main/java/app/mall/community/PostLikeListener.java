/*
 * Handles post list callbacks for ForumDetailFragment: like changes patch the post in
 * fragment.posts and redraw through postAdapter, while avatar, topic, profession and school taps
 * open pages through IntentNavigator using the fragment's activity.
 */
package app.mall.community;

import app.forum.ForumItemListener;
import app.util.IntentNavigator;

public class PostLikeListener implements ForumItemListener {

    public final ForumDetailFragment fragment;

    public PostLikeListener(ForumDetailFragment fragment) {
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

    /**
     * Avatar and topic taps receive ids directly, unlike profession and school taps, which receive
     * a list position.
     */
    @Override
    public void onAvatarClick(int uid) {
        IntentNavigator.openProfile(this.fragment.getActivity(), uid);
    }

    @Override
    public void onTopicClick(int topicId) {
        IntentNavigator.openForumTopic(this.fragment.getActivity(), topicId);
    }

    /**
     * position indexes fragment.posts, and the profession pid is read from that post's
     * profession_info.
     */
    @Override
    public void onProfessionClick(int position) {
        IntentNavigator.openProfessionDetail(this.fragment.getActivity(), this.fragment.posts.get(position).getProfession_info().getPid());
    }

    /**
     * position indexes fragment.posts, and the school sid is read from that post's school_info.
     */
    @Override
    public void onSchoolClick(int position) {
        IntentNavigator.openSchoolDetail(this.fragment.getActivity(), this.fragment.posts.get(position).getSchool_info().getSid());
    }
}
