/*
 * Applies a post-detail response on the UI thread, replacing the activity's post, likes, topic,
 * follow and collect flags and share data, then rendering the post and chaining into the reply
 * load.
 */
package app.ui.forum;

import com.zallano.mobile.activity.forum.ForumPostInfoActivity;
import com.zallano.mobile.bean.CpShare;
import com.zallano.mobile.bean.ForumLike;
import com.zallano.mobile.bean.ForumPost;
import com.zallano.mobile.bean.ForumTopic;
import com.zallano.mobile.bean.ShareBean;

import org.json.JSONObject;

import java.util.List;

import app.util.JsonUtils;
import app.util.ToastUtil;

/**
 * 帖子详情 - 结果处理：帖子、点赞、话题、关注及收藏状态、分享，之后加载回复
 */
public class PostInfoTask implements Runnable {

    public final PostInfoCallback callback;
    public final String json;

    public PostInfoTask(PostInfoCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        ForumPostInfoActivity activity = callback.activity;
        try {
            JSONObject obj = new JSONObject(json);
            if (obj.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(obj.getString("data"));
                ForumPost post = (ForumPost) JsonUtils.parseJson(data.getString("post_info"), new ForumPost());
                List<ForumLike> likeList = JsonUtils.parseJsonList(data.getString("like_list"), new ForumLike());
                // Cleared before adding so posts holds exactly this one post at index 0, which
                // PostLikeTask relies on.
                activity.posts.clear();
                activity.posts.add(post);
                activity.likes.clear();
                activity.likes.addAll(likeList);
                activity.topic = (ForumTopic) JsonUtils.parseJson(data.getString("topic_info"), new ForumTopic());
                // Kept on the activity and pushed into the adapter so FollowUserTask can later
                // toggle from it.
                activity.followState = data.getInt("is_follow");
                activity.postAdapter.setFollowState(activity.followState);
                // Only 1 counts as collected; 0 or any other value gives false.
                activity.collected = data.getInt("is_collect") == 1;
                activity.shareBean = (ShareBean) JsonUtils.parseJson(data.getString("share"), new ShareBean());
                // The same share JSON is parsed twice, once into ShareBean and once into CpShare.
                activity.cpShare = (CpShare) JsonUtils.parseJson(data.getString("share"), new CpShare());
                ForumPostInfoActivity.callRenderPost(activity);
                // The reply load is skipped once the activity is finishing; a parse failure
                // earlier in the try skips it too.
                if (!activity.isFinishing()) {
                    ForumPostInfoActivity.callLoadReplies(activity);
                }
            } else {
                ToastUtil.showToast(activity.context, obj.getString("return_info"));
            }
        } catch (Exception e) {
        }
        // Reached on every path through the try, so the refresh indicator ends even when the
        // response was rejected or could not be parsed.
        activity.scrollView.onRefreshComplete();
    }
}
