/*
 * Hosts three forum lists in a ViewPager. A tab header's text colours and indicators follow the
 * selected page, badges show unread messages and circle and follow post counts, and buttons open
 * publishing or notifications. currentTab is shared state: tab clicks set it and then move the
 * pager, the adapter's finishUpdate copies the pager's page back into it after swipes, and
 * updateTabColors reads it to restyle the header. bindViews stores the fragment in the static
 * instance field, which onDestroy clears. bindViews also starts the post-count request, whose
 * callback chain ends in applyCounts.
 */
package app.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.widget.dialog.ActionDialogs;
import app.mall.community.ForumDetailFragment;
import app.net.ApiClient;
import app.util.IntentNavigator;
import app.util.ToastUtil;

import com.zallano.mobile.R;
import com.zallano.mobile.YMApplication;
import com.zallano.mobile.activity.forum.ForumPublishActivity;
import com.zallano.mobile.activity.message.NotificationListActivity;
import com.zallano.mobile.bean.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ForumFragment extends Fragment implements View.OnClickListener {

    public View noteIndicator;
    public View forumIndicator;
    public View circleIndicator;

    public RelativeLayout noteTab;
    public RelativeLayout forumTab;
    public RelativeLayout circleTab;

    public TextView noteTabView;
    public TextView forumTabView;
    public TextView circleTabView;
    public TextView msgNumView;
    public TextView circleNumView;
    public TextView followNumView;

    /**
     * Created in setupPager, where the pager order is circle (0), forum (1), note (2), matching
     * the indices used for currentTab.
     */
    public ForumDetailFragment circleListFragment;
    public ForumDetailFragment forumListFragment;
    public ForumDetailFragment noteListFragment;

    public ViewPager pager;
    public ForumPagerAdapter pagerAdapter;
    public List<Fragment> fragments = new ArrayList<>();

    public Context context;
    /**
     * Index of the selected page: 0 is circle, 1 is forum, 2 is note. It starts on the forum page.
     */
    public int currentTab = 1;
    
    public UserInfo userInfo;

    /**
     * Set in bindViews and cleared in onDestroy, so it is null before binding and after
     * destruction.
     */
    public static ForumFragment instance;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public void refreshForumList() {
        // The null check covers calls made before setupPager has created the list fragments.
        if (forumListFragment != null) {
            forumListFragment.refresh();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.wrap_tab_circle:
                // Each tab case does nothing if that tab is already selected. Otherwise it sets
                // currentTab before restyling, because updateTabColors reads it, and then animates
                // the pager. finishUpdate then finds the pager and currentTab in agreement and
                // returns early.
                if (currentTab != 0) {
                    currentTab = 0;
                    refreshTabColors(this);
                    pager.setCurrentItem(currentTab, true);
                }
                break;
            case R.id.wrap_tab_forum:
                if (currentTab != 1) {
                    currentTab = 1;
                    refreshTabColors(this);
                    pager.setCurrentItem(currentTab, true);
                }
                break;
            case R.id.wrap_tab_note:
                if (currentTab != 2) {
                    currentTab = 2;
                    refreshTabColors(this);
                    pager.setCurrentItem(currentTab, true);
                }
                break;
            case R.id.rl_publish:
                // When this check returns true, the click stops here and no publish screen opens.
                if (IntentNavigator.requireRegInfoWithParams(getActivity(), 2, "index")) {
                    return;
                }
                // A user with a positive circle id is asked to choose a post type through
                // PublishTypeListener. Other users go straight to the publish screen as a topic
                // from the index.
                if (YMApplication.getInstance().getUserInfo().getCircle_id() > 0) {
                    ActionDialogs.showPublishTypeDialog(context, new PublishTypeListener(this))
                            .show();
                } else {
                    startActivity(new Intent(getActivity(), ForumPublishActivity.class).putExtra("is_from_index", true));
                }
                break;
            case R.id.rl_notice:
                startActivity(new Intent(context, NotificationListActivity.class));
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_main_forum, container, false);
        // bindViews must run before setupPager, because it looks up pager and sets context.
        bindViews(root);
        setupPager();
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The white status bar is applied again each time the fragment becomes visible after being
        // hidden.
        if (!hidden) {
            ToastUtil.setStatusBarColor(this, "#FFFFFF", true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void fetchPostNum() {
        HashMap<String, String> params = new HashMap<>();
        // The request carries no parameters. CircleCountCallback drops the result if the fragment
        // has no activity by the time it arrives.
        new ApiClient(context).postUrl(params, "https://www.app.example/API/index.php?r=forum/postNum", new CircleCountCallback(this));
    }

    /**
     * Static entry point that CircleCountSuccessTask calls on the UI thread.
     */
    public static void applyCounts(ForumFragment fragment, int circle, int follow) {
        fragment.updateCountViews(circle, follow);
    }

    private void updateCountViews(int circle, int follow) {
        // A count of zero or below hides its badge. The circle badge shows the number, so 3 shows
        // "3"; the follow badge only toggles visibility and keeps whatever text it already has.
        if (circle > 0) {
            circleNumView.setVisibility(View.VISIBLE);
            circleNumView.setText("" + circle);
        } else {
            circleNumView.setVisibility(View.GONE);
        }
        if (follow > 0) {
            followNumView.setVisibility(View.VISIBLE);
        } else {
            followNumView.setVisibility(View.GONE);
        }
    }

    private void hideCircleNum() {
        circleNumView.setVisibility(View.GONE);
    }

    private void hideFollowNum() {
        followNumView.setVisibility(View.GONE);
    }

    private void setupPager() {
        forumListFragment = new ForumDetailFragment(1);
        noteListFragment = new ForumDetailFragment(ForumDetailFragment.FROM_FOLLOW);
        circleListFragment = new ForumDetailFragment(ForumDetailFragment.FROM_CIRCLE);
        fragments.add(circleListFragment);
        fragments.add(forumListFragment);
        fragments.add(noteListFragment);
        pagerAdapter = new ForumPagerAdapter(getChildFragmentManager());
        // With only three pages, a limit of 3 keeps every list fragment alive while the user
        // swipes.
        pager.setOffscreenPageLimit(3);
        pager.setAdapter(pagerAdapter);
        // Opens on currentTab, which is the forum page on first creation.
        pager.setCurrentItem(currentTab, true);
    }

    private void bindViews(View root) {
        context = getActivity();
        instance = this;
        noteTabView = (TextView) root.findViewById(R.id.tv_tab_note);
        forumTabView = (TextView) root.findViewById(R.id.tv_tab_forum);
        circleTabView = (TextView) root.findViewById(R.id.tv_tab_circle);
        noteTab = (RelativeLayout) root.findViewById(R.id.wrap_tab_note);
        forumTab = (RelativeLayout) root.findViewById(R.id.wrap_tab_forum);
        circleTab = (RelativeLayout) root.findViewById(R.id.wrap_tab_circle);
        noteIndicator = root.findViewById(R.id.view_note);
        forumIndicator = root.findViewById(R.id.view_forum);
        circleIndicator = root.findViewById(R.id.view_circle);
        msgNumView = (TextView) root.findViewById(R.id.tv_msg_num);
        circleNumView = (TextView) root.findViewById(R.id.tv_circle_num);
        followNumView = (TextView) root.findViewById(R.id.tv_follow_num);
        pager = (ViewPager) root.findViewById(R.id.viewpager);
        // Cached once here; the publish click reads the user info from YMApplication again.
        userInfo = YMApplication.getInstance().getUserInfo();
        noteTab.setOnClickListener(this);
        forumTab.setOnClickListener(this);
        circleTab.setOnClickListener(this);
        root.findViewById(R.id.rl_publish).setOnClickListener(this);
        root.findViewById(R.id.rl_notice).setOnClickListener(this);
        // Both badge updates run during binding, so every badge view must already be looked up
        // above.
        updateMsgNum();
        fetchPostNum();
    }

    /**
     * Resets all three tabs to grey with hidden indicators, then highlights only currentTab.
     * Showing the note or circle tab also hides that tab's count badge, so a badge set by
     * applyCounts disappears once its page is viewed.
     */
    private void updateTabColors() {
        forumIndicator.setVisibility(View.GONE);
        noteIndicator.setVisibility(View.GONE);
        circleIndicator.setVisibility(View.GONE);
        circleTabView.setTextColor(context.getResources().getColor(R.color.grey));
        forumTabView.setTextColor(context.getResources().getColor(R.color.grey));
        noteTabView.setTextColor(context.getResources().getColor(R.color.grey));
        if (currentTab == 1) {
            forumTabView.setTextColor(context.getResources().getColor(R.color.font));
            forumIndicator.setVisibility(View.VISIBLE);
        } else if (currentTab == 2) {
            noteTabView.setTextColor(context.getResources().getColor(R.color.font));
            noteIndicator.setVisibility(View.VISIBLE);
            hideFollowNum();
        } else if (currentTab == 0) {
            circleTabView.setTextColor(context.getResources().getColor(R.color.font));
            circleIndicator.setVisibility(View.VISIBLE);
            hideCircleNum();
        }
    }

    
    public void updateMsgNum() {
        // For example, 0 unread hides the badge and 5 shows "5".
        int msgCount = YMApplication.getInstance().getUnreadCount();
        if (msgCount > 0) {
            msgNumView.setVisibility(View.VISIBLE);
            msgNumView.setText("" + msgCount);
        } else {
            msgNumView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the prebuilt fragments by position, so the pages are those three instances in the
     * order set up in setupPager.
     */
    class ForumPagerAdapter extends FragmentPagerAdapter {
        public ForumPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            super.finishUpdate(container);
            // The ViewPager calls finishUpdate after it updates its pages. The early return skips
            // tab clicks, which have already set currentTab. After a swipe, the method adopts the
            // pager's page, restyles the tabs and calls onActivityResult(0, 0, null) on the page
            // now shown.
            if (pager.getCurrentItem() == currentTab) {
                return;
            }
            currentTab = pager.getCurrentItem();
            refreshTabColors(ForumFragment.this);
            fragments.get(currentTab).onActivityResult(0, 0, null);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    /**
     * Static wrapper used by the tab clicks and by the pager adapter.
     */
    public static void refreshTabColors(ForumFragment fragment) {
        fragment.updateTabColors();
    }
}
