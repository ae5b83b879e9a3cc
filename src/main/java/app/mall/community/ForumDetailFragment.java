/*
 * Shows forum posts in one of three modes chosen by type: the follow feed, the circle feed, or the
 * index feed for any other value. onCreateView wires the views and calls updateView, which sends
 * the mode's post request with lastUpdatedTime as a cursor. While no posts are loaded, it also
 * sends a header request for topics or circle details. Request callbacks and listeners in this
 * package update the public lists and views, and reach private methods through the static helpers.
 * refresh clears the posts and the cursor and starts over, while header taps in onClick switch
 * tabs or open activities.
 */
package app.mall.community;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.cart.adapter.ForumPostAdapter;
import app.cart.adapter.ForumTopicAdapter;
import app.net.ApiClient;
import app.net.ApiService;
import app.social.AppPreferences;
import app.social.ShareDialog;
import app.util.IntentNavigator;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.zallano.mobile.R;
import com.zallano.mobile.YMApplication;
import com.zallano.mobile.activity.MainActivity;
import com.zallano.mobile.activity.forum.ForumTopicListActivity;
import com.zallano.mobile.activity.profession.ProfessionFollowActivity;
import com.zallano.mobile.activity.school.SchoolFollowActivity;
import com.zallano.mobile.activity.spread.SpreadIndexActivity;
import com.zallano.mobile.bean.ForumPost;
import com.zallano.mobile.bean.ForumTopic;
import com.zallano.mobile.bean.ShareBean;
import com.zallano.mobile.bean.UserInfo;
import com.zallano.mobile.bean.ZsCircle;
import com.zallano.mobile.view.ExpandGridView;
import com.zallano.mobile.view.ExpandableHeightListView;
import com.zallano.mobile.view.PageEmptyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 社交社区
 */
public class ForumDetailFragment extends Fragment implements View.OnClickListener {

    /**
     * Value of type that selects the follow mode in updateView.
     */
    public static final int FROM_FOLLOW = 2;//关注列表
    /**
     * Value of type that selects the circle mode; any other value, including the default 0,
     * selects the index mode.
     */
    public static final int FROM_CIRCLE = 3;//商圈文章

    public int type;
    /**
     * Reloaded from YMApplication on each updateView, so the follow counts reflect the current
     * user.
     */
    public UserInfo userInfo;

    public PageEmptyView emptyView;
    public PullToRefreshScrollView scrollView;

    public ExpandGridView topicGrid;
    public ExpandableHeightListView listView;

    public RelativeLayout circleLayout;

    public TextView circleNameText, circleUserText, circlePostText;
    public TextView shareInviteText;

    public LinearLayout followLayout, topLayout, topicLayout;
    public TextView followUserText, followSchoolText, followProfessionText;

    /**
     * Backing list of postAdapter; a size of 0 marks a first load, which is what triggers the
     * header requests in updateView.
     */
    public List<ForumPost> posts = new ArrayList<ForumPost>();
    public List<ForumTopic> topics = new ArrayList<ForumTopic>();
    public ForumTopicAdapter topicAdapter;
    public ForumPostAdapter postAdapter;

    /**
     * Sent as last_updated_time with every post-list request; refresh resets it to 0.
     */
    public int lastUpdatedTime = 0;//最后一发帖动时间

    /**
     * Passes the mode in a constructor argument, which lint flags because Android recreates
     * fragments with the no-argument constructor. A recreated instance therefore gets type 0 and
     * shows the index mode.
     */
    @SuppressLint("ValidFragment")
    public ForumDetailFragment(int type) {
        this.type = type;
    }

    /**
     * Static helpers like this one let other classes in the package reach the private methods they
     * wrap.
     */
    public static void reloadPage(ForumDetailFragment fragment) {
        fragment.updateView();
    }

    public static void showCircle(ForumDetailFragment fragment, ZsCircle circle) {
        fragment.showCircleInfo(circle);
    }

    /** 邀请同学加入赚钱 */
    public static void showShare(ForumDetailFragment fragment, ShareBean shareBean) {
        fragment.showShareDialog(shareBean);
    }

    /**
     * Leaves type at 0, which updateView treats as the index mode.
     */
    public ForumDetailFragment() {
    }

    public void refresh() {
        // Skipped while the fragment is detached, because updateView and its requests need an
        // Activity.
        if(getActivity() != null) {
            posts.clear();
            // The adapter is notified at once, so the cleared list is not drawn with stale rows.
            postAdapter.notifyDataSetChanged();
            // The cursor is reset before updateView, so the post request starts again from the
            // beginning.
            lastUpdatedTime = 0;
            updateView();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle saveInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forum_detail, container, false);
        initViews(view);
        updateView();
        return view;
    }

    @Override
    public void onActivityCreated( Bundle savedInstanceState ) {
        super.onActivityCreated(savedInstanceState);
    }

    // update views by the sub type
    private void updateView() {
        // Reads the current user on each call, because the follow counts can change between
        // visits.
        userInfo = YMApplication.getInstance().getUserInfo();
        // Each branch sends its post request first and then sets which header layouts are visible.
        if(type == FROM_FOLLOW) {
            loadFollowTopics();
            topicLayout.setVisibility(View.GONE);
            topLayout.setVisibility(View.GONE);
            followLayout.setVisibility(View.VISIBLE);
            circleLayout.setVisibility(View.GONE);
            // The follow counts are written only when no posts are loaded yet, that is, on the
            // first load or after refresh.
            if(posts.size() == 0) {
                followUserText.setText("" + userInfo.getFollow_num());
                followSchoolText.setText("" + userInfo.getSchool_num());
                followProfessionText.setText("" + userInfo.getProfession_num());
            }
        } else if(type == FROM_CIRCLE) {
            // circleLayout is left unchanged here, because showCircleInfo sets its visibility once
            // the circle details arrive.
            loadCircleForums();
            topicLayout.setVisibility(View.GONE);
            topLayout.setVisibility(View.GONE);
            followLayout.setVisibility(View.GONE);
            if(posts.size() == 0) {
                // Circle details are requested only on a first load or after refresh, not for each
                // page.
                loadCircle();
            }
        } else {
            // Index mode shows the topic grid and the top links, and it fetches the home topics
            // only while the post list is empty.
            loadIndexForums();
            topicLayout.setVisibility(View.VISIBLE);
            topLayout.setVisibility(View.VISIBLE);
            followLayout.setVisibility(View.GONE);
            circleLayout.setVisibility(View.GONE);
            if(posts.size() == 0) {
                loadHomeTopics();
            }
        }
    }

    private void initViews(View view) {
        // AppPreferences is initialized before the load methods call getInstance for the ad-check
        // flag.
        AppPreferences.init(getActivity());

        // empty view
        emptyView = (PageEmptyView) view.findViewById(R.id.pg_view);

        // scroll view
        scrollView = (PullToRefreshScrollView) view.findViewById(R.id.scroll_wrap);
        // Both pull directions are enabled, and PullRefreshListener receives them.
        scrollView.setMode(PullToRefreshBase.Mode.BOTH);
        scrollView.setOnRefreshListener(new PullRefreshListener(ForumDetailFragment.this));

        // circle info layout
        circleLayout = (RelativeLayout) view.findViewById(R.id.rl_circle);

        topLayout = (LinearLayout) view.findViewById(R.id.ll_top);
        followLayout = (LinearLayout) view.findViewById(R.id.ll_follow);
        topicLayout = (LinearLayout) view.findViewById(R.id.rl_topic);
        followUserText = (TextView) view.findViewById(R.id.tv_follow_user);
        followSchoolText = (TextView) view.findViewById(R.id.tv_follow_school);
        followProfessionText = (TextView) view.findViewById(R.id.tv_follow_profession);

        circleNameText = (TextView) view.findViewById(R.id.tv_circle_name);
        circleUserText = (TextView) view.findViewById(R.id.tv_circle_user);
        circlePostText = (TextView) view.findViewById(R.id.tv_circle_post);
        shareInviteText = (TextView) view.findViewById(R.id.tv_share_invite);
        // setFlags replaces all paint flags with the underline flag, so antialiasing is switched
        // back on next.
        shareInviteText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        shareInviteText.getPaint().setAntiAlias(true);
        shareInviteText.setOnClickListener(this);
        // Spreaders get a different invite text in the main color; the click in onClick branches
        // on the same flag.
        if(YMApplication.getInstance().getUserInfo().getIs_spreader() == 1){
            shareInviteText.setText("邀请同学一起参与择校讨论，轻松赚1千>>");
            shareInviteText.setTextColor(getActivity().getResources().getColor(R.color.main));
        }

        // post list
        listView = (ExpandableHeightListView) view.findViewById(R.id.listView);
        listView.setExpanded(true);
        // Likes on post rows are routed back to this fragment through PostLikeListener.
        postAdapter = new ForumPostAdapter(getActivity(), posts, false, new PostLikeListener(ForumDetailFragment.this));
        listView.setAdapter(postAdapter);
        listView.setOnItemClickListener(new PostItemClickListener(ForumDetailFragment.this));

        // topics
        topicGrid = (ExpandGridView) view.findViewById(R.id.lv_topic);
        topicAdapter = new ForumTopicAdapter(getActivity(), topics);
        topicGrid.setAdapter(topicAdapter);
        topicGrid.setOnItemClickListener( new TopicItemClickListener(ForumDetailFragment.this));

        // These rows and the follow counters below are all handled in onClick by view id.
        view.findViewById(R.id.rl_school).setOnClickListener(this);
        view.findViewById(R.id.rl_profession).setOnClickListener(this);
        view.findViewById(R.id.tv_post_more).setOnClickListener(this);

        view.findViewById(R.id.ll_follow_user).setOnClickListener(this);
        view.findViewById(R.id.ll_follow_school).setOnClickListener(this);
        view.findViewById(R.id.ll_follow_profession).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_school:
                // Switches tabs through the static MainActivity instance, which must already be
                // set when this fragment is shown.
                MainActivity.instance.switchTab(2);
                break;
            case R.id.rl_profession:
                MainActivity.instance.switchTab(3);
                break;
            case R.id.tv_post_more:
                startActivity(new Intent(getActivity(), ForumTopicListActivity.class));
                break;
            case R.id.ll_follow_user:
                // Opens the follow list for the current user's uid.
                IntentNavigator.openFollowList(getActivity(), YMApplication.getInstance().getUserInfo().getUid(), 1, "");
                break;
            case R.id.ll_follow_school:
                startActivity(new Intent(getActivity(), SchoolFollowActivity.class));
                break;
            case R.id.ll_follow_profession:
                startActivity(new Intent(getActivity(), ProfessionFollowActivity.class));
                break;
            case R.id.tv_share_invite:
                // Spreaders go to their spread page, while everyone else requests share content
                // from the server.
                if(YMApplication.getInstance().getUserInfo().getIs_spreader() == 1){
                    startActivity(new Intent(getActivity(), SpreadIndexActivity.class));
                }else {
                    requestShare();
                }
                break;
        }
    }
    /** 邀请同学加入赚钱 */
    public void requestShare(){
        // Sends an empty parameter map, and ShareCallback handles the reply.
        HashMap<String, String> params = new HashMap<String, String>();
        ApiService apiClient = new ApiClient(getActivity());
        apiClient.postUrl(params, "https://www.campus-app.example/API/index.php?r=spreader/share", new ShareCallback(ForumDetailFragment.this));
    }

    private void loadIndexForums() {
        HashMap<String, String> params = new HashMap<String, String>();
        ApiService apiClient = new ApiClient(getActivity());
        // The cursor is sent as a decimal string, for example 0 after refresh.
        params.put("last_updated_time", "" + lastUpdatedTime);
        // is_ads_check is added only when the preference flag is set; otherwise the key is absent
        // instead of being sent as 0.
        if(AppPreferences.getInstance().isAdCheck()) {
            params.put("is_ads_check", "1");
        }
        apiClient.postUrl(params, "https://www.campus-app.example/API/index.php?r=forum/index", new PostListCallback(ForumDetailFragment.this));
    }

    private void loadHomeTopics() {
        // Takes no parameters and no cursor, so the topics are fetched fresh each time this runs.
        HashMap<String, String> params = new HashMap<String, String>();
        ApiService apiClient = new ApiClient(getActivity());
        apiClient.postUrl(params, "https://www.campus-app.example/API/index.php?r=forum/homeTopic", new TopicListCallback(ForumDetailFragment.this));
    }

    private void loadFollowTopics() {
        HashMap<String, String> params = new HashMap<String, String>();
        ApiService apiClient = new ApiClient(getActivity());
        // Uses the same cursor as the index feed, but the follow feed sends no ad-check flag.
        params.put("last_updated_time", lastUpdatedTime + "");
        apiClient.postUrl(params, "https://www.campus-app.example/API/index.php?r=forum/follow", new FollowedPostsCallback(ForumDetailFragment.this));
    }

    private void loadCircleForums() {
        HashMap<String, String> params = new HashMap<String, String>();
        ApiService apiClient = new ApiClient(getActivity());
        // Sends the same cursor and the same optional is_ads_check as the index feed, but to the
        // circle endpoint.
        params.put("last_updated_time", lastUpdatedTime + "");
        if(AppPreferences.getInstance().isAdCheck()) {
            params.put("is_ads_check", "1");
        }
        apiClient.postUrl(params, "https://www.campus-app.example/API/index.php?r=forum/circle", new PostRefreshCallback(ForumDetailFragment.this));
    }

    private void loadCircle() {
        HashMap<String, String> params = new HashMap<String, String>();
        ApiService apiClient = new ApiClient(getActivity());
        // No circle id is sent with this request.
        apiClient.postUrl(params, "https://www.campus-app.example/API/index.php?r=circle/detail", new CircleInfoCallback(ForumDetailFragment.this));
    }

    private void showCircleInfo(ZsCircle circle) {
        // A null circle, or one whose id is 0 or less, hides the circle header.
        if(circle != null && circle.getId() > 0) {
            circleLayout.setVisibility(View.VISIBLE);
            circleNameText.setText(circle.getCircle_name());
            circleUserText.setText("" + circle.getUser_num());
            circlePostText.setText("" + circle.getPost_num());
        } else {
            circleLayout.setVisibility(View.GONE);
        }
    }

    private void showShareDialog(ShareBean shareBean) {
        // A null bean is ignored, so no dialog appears.
        if(shareBean != null) {
            ShareDialog shareDialog = new ShareDialog(getActivity(), shareBean);
            shareDialog.showShareBoard();
        }
    }

}
