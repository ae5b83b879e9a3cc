/*
 * Shows the signed-in user's profile tab. onCreateView inflates fragment_main_my, and initViews
 * sets this fragment as click listener on each row; onClick then sends each view id to an
 * activity, a dialog or a server request. updateUserView re-reads the user from YMApplication in
 * each onResume and each time the fragment is shown again, then sets the avatar, name and city,
 * and which of the agent, spreader and encourage rows are visible. AppPreferences limited mode is
 * checked at init, on click and on each update. The encourage row asks the server for share data,
 * which is handled by ShareCallback.
 */
package app.main;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zallano.mobile.R;
import com.zallano.mobile.YMApplication;
import com.zallano.mobile.activity.agent.AgentIndexActivity;
import com.zallano.mobile.activity.my.AboutYouMaoActivity;
import com.zallano.mobile.activity.my.MyPostListActivity;
import com.zallano.mobile.activity.profession.ProfessionFollowActivity;
import com.zallano.mobile.activity.school.SchoolFollowActivity;
import com.zallano.mobile.activity.setting.FeedbackActivity;
import com.zallano.mobile.activity.setting.SettingActivity;
import com.zallano.mobile.activity.spread.SpreadIndexActivity;
import com.zallano.mobile.bean.ShareBean;
import com.zallano.mobile.bean.UserInfo;
import com.zallano.mobile.view.CircleImageView;

import java.util.HashMap;

import app.net.ApiClient;
import app.social.AppPreferences;
import app.social.ShareDialog;
import app.util.ImageUrls;
import app.util.IntentNavigator;
import app.util.ToastUtil;
import app.widget.dialog.ConsultDialog;
import com.bumptech.glide.Glide;

public class MyFragment extends Fragment implements View.OnClickListener {

    public CircleImageView avatarView;
    public TextView usernameText;
    public TextView userTypeText;

    public RelativeLayout profileLayout;
    public RelativeLayout fanLayout;
    public LinearLayout spreaderLayout;

    public RelativeLayout complainLayout;
    public RelativeLayout followProfessionLayout;
    public RelativeLayout aboutYouMaoLayout;
    public RelativeLayout followCompanyLayout;
    public RelativeLayout collectLayout;
    public RelativeLayout feedbackLayout;

    public RelativeLayout encourageLayout;
    public LinearLayout agentLayout;
    public RelativeLayout helperLayout;

    /**
     * The host activity, captured in initViews. It is used for intents, dialogs, toasts and Glide,
     * so it is null until onCreateView has run.
     */
    public Context context;

    /**
     * A snapshot taken by the latest updateUserView. The profile click reads its uid, whereas the
     * fan click reads YMApplication directly.
     */
    public UserInfo userInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_my, container, false);
        // initViews assigns context and all the view fields. updateUserView, which first runs from
        // onResume after this, dereferences them.
        initViews(view);
        afterViewsInit();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.zhuli_wrap:
                // This row has no screen of its own; it only opens a ConsultDialog with a fixed
                // message.
                new ConsultDialog(context, "添加工作人员微信，咨询学校详细信息或预约线下访校").show();
                break;

            case R.id.image_portrait:
            case R.id.rl_profile:
                // In limited mode the avatar and the profile row do nothing, which matches the
                // avatar arrow being hidden in initViews.
                if (AppPreferences.getInstance().isLimitedMode()) {
                    return;
                }
                // When requireRegInfoWithParams returns true, the click ends here and openProfile
                // is skipped.
                if (IntentNavigator.requireRegInfoWithParams(context, 5, "")) {
                    return;
                }
                IntentNavigator.openProfile(context, userInfo.getUid());
                break;

            case R.id.rl_follow_profession:
                startActivity(new Intent(context, ProfessionFollowActivity.class));
                break;

            case R.id.rl_complain:
                // The complain and collect rows share MyPostListActivity. The type extra, 2 here
                // and 3 for collect, is the only difference between them.
                startActivity(new Intent(context, MyPostListActivity.class)
                        .putExtra("type", 2));
                break;

            case R.id.rl_about_youmao:
                startActivity(new Intent(context, AboutYouMaoActivity.class));
                break;

            case R.id.rl_company_follow:
                startActivity(new Intent(context, SchoolFollowActivity.class));
                break;

            case R.id.rl_collect:
                startActivity(new Intent(context, MyPostListActivity.class)
                        .putExtra("type", 3));
                break;

            case R.id.rl_fan:
                // Reads the uid fresh from YMApplication rather than from the cached userInfo
                // field.
                IntentNavigator.openFollowList(context, YMApplication.getInstance().getUserInfo().getUid(),
                        2, "");
                break;

            case R.id.rl_feedback:
                startActivity(new Intent(context, FeedbackActivity.class));
                break;

            case R.id.rl_encourage:
                // Nothing is started here; what follows depends on the response that ShareCallback
                // handles.
                requestShareInfo();
                break;

            case R.id.iv_setting:
                startActivity(new Intent(context, SettingActivity.class));
                break;

            case R.id.ll_daili:
                startActivity(new Intent(context, AgentIndexActivity.class));
                break;

            case R.id.ll_spreader:
                startActivity(new Intent(context, SpreadIndexActivity.class));
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fragments switched with show and hide do not receive onResume. So the moment the tab
        // becomes visible again is where the status bar colour is reapplied and the user data
        // refreshed.
        if (!hidden) {
            ToastUtil.setStatusBarColor(this, "", false);
            updateUserView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers the first display and the return from another activity. Together with
        // onHiddenChanged, the header is refreshed whenever the tab can be seen.
        updateUserView();
    }

    private void initViews(View view) {
        context = getActivity();
        // Initialises AppPreferences with this context before the isLimitedMode checks below call
        // getInstance.
        AppPreferences.init(context);

        avatarView = (CircleImageView) view.findViewById(R.id.image_portrait);
        avatarView.setOnClickListener(this);
        profileLayout = (RelativeLayout) view.findViewById(R.id.rl_profile);
        profileLayout.setOnClickListener(this);
        fanLayout = (RelativeLayout) view.findViewById(R.id.rl_fan);
        // List rows get the shared ToastUtil touch listener as well as the click listener. The
        // avatar, profile, setting and agent views get only the click listener.
        fanLayout.setOnTouchListener(ToastUtil.touchListener);
        fanLayout.setOnClickListener(this);
        complainLayout = (RelativeLayout) view.findViewById(R.id.rl_complain);
        complainLayout.setOnTouchListener(ToastUtil.touchListener);
        complainLayout.setOnClickListener(this);
        followProfessionLayout = (RelativeLayout) view.findViewById(R.id.rl_follow_profession);
        followProfessionLayout.setOnTouchListener(ToastUtil.touchListener);
        followProfessionLayout.setOnClickListener(this);
        aboutYouMaoLayout = (RelativeLayout) view.findViewById(R.id.rl_about_youmao);
        aboutYouMaoLayout.setOnTouchListener(ToastUtil.touchListener);
        aboutYouMaoLayout.setOnClickListener(this);
        // 学校关注
        followCompanyLayout = (RelativeLayout) view.findViewById(R.id.rl_company_follow);
        followCompanyLayout.setOnTouchListener(ToastUtil.touchListener);
        followCompanyLayout.setOnClickListener(this);
        // 助力
        helperLayout = (RelativeLayout) view.findViewById(R.id.zhuli_wrap);
        helperLayout.setOnTouchListener(ToastUtil.touchListener);
        helperLayout.setOnClickListener(MyFragment.this);

        collectLayout = (RelativeLayout) view.findViewById(R.id.rl_collect);
        collectLayout.setOnTouchListener(ToastUtil.touchListener);
        collectLayout.setOnClickListener(this);
        feedbackLayout = (RelativeLayout) view.findViewById(R.id.rl_feedback);
        feedbackLayout.setOnTouchListener(ToastUtil.touchListener);
        feedbackLayout.setOnClickListener(this);
        encourageLayout = (RelativeLayout) view.findViewById(R.id.rl_encourage);
        encourageLayout.setOnTouchListener(ToastUtil.touchListener);
        encourageLayout.setOnClickListener(this);
        spreaderLayout = (LinearLayout) view.findViewById(R.id.ll_spreader);
        spreaderLayout.setOnTouchListener(ToastUtil.touchListener);
        spreaderLayout.setOnClickListener(this);
        usernameText = (TextView) view.findViewById(R.id.my_username);
        userTypeText = (TextView) view.findViewById(R.id.tv_user_type);
        agentLayout = (LinearLayout) view.findViewById(R.id.ll_daili);
        view.findViewById(R.id.iv_setting).setOnClickListener(this);
        agentLayout.setOnClickListener(this);

        // Limited mode is applied once here by hiding views. updateUserView never makes these
        // views visible again.
        if (AppPreferences.getInstance().isLimitedMode()) {
            view.findViewById(R.id.ll_block_money).setVisibility(View.GONE);
            view.findViewById(R.id.iv_avatar_arrow).setVisibility(View.GONE);
            view.findViewById(R.id.rl_collect).setVisibility(View.GONE);
            view.findViewById(R.id.rl_fan).setVisibility(View.GONE);
        }
        // Sets the status bar for the first display; onHiddenChanged repeats this call each time
        // the tab is shown again.
        ToastUtil.setStatusBarColor(this, "", false);
    }

    private void afterViewsInit() {
    }

    public void updateUserView() {

        // With no user in YMApplication, null is stored in userInfo and every view is left as it
        // was.
        userInfo = YMApplication.getInstance().getUserInfo();
        if (userInfo == null) {
            return;
        }

        // The agent row is only ever made visible here, never hidden, so once shown it stays for
        // the life of this view.
        if (userInfo.getIs_agent() == 1) {
            agentLayout.setVisibility(View.VISIBLE);
        }

        // Gender 0 and limited mode both fall back to the launcher icon and hide the user type. In
        // limited mode the name shows the uid, e.g. uid 42 shows "42"; otherwise the name is
        // empty.
        if (userInfo.getGender() == 0 || AppPreferences.getInstance().isLimitedMode()) {
            Glide.with(context).load(Integer.valueOf(R.drawable.ic_launcher)).into(avatarView);

            if (AppPreferences.getInstance().isLimitedMode()) {
                usernameText.setText("" + userInfo.getUid());
            } else {
                usernameText.setText("");
            }
            userTypeText.setVisibility(View.GONE);

        } else {
            userTypeText.setVisibility(View.VISIBLE);
            usernameText.setText(userInfo.getNickname());
            // Any exception from building the avatar URL or starting the Glide load is caught and
            // ignored, so the user type text below is still set.
            try {
                Glide.with(context).load(ImageUrls.getAvatarUrl(userInfo.getUid()))
                        .placeholder(R.drawable.ic_launcher)
                        .into(avatarView);
            } catch (Exception e) {
            }
            // User type 1 shows empty type text; any other type shows the city name.
            if (userInfo.getUser_type() == 1) {
                userTypeText.setText("");
            } else {
                userTypeText.setText(userInfo.getCity_name());
            }
        }

        // Row visibility follows is_spreader. For example, is_spreader 0 outside limited mode
        // shows the encourage row. is_spreader 1 shows the spreader row, and the next block hides
        // the encourage row even if it was shown before. Neither block ever hides the spreader
        // row.
        if (userInfo.getIs_spreader() != 1 && !AppPreferences.getInstance().isLimitedMode()) {
            encourageLayout.setVisibility(View.VISIBLE);
        }

        if (userInfo.getIs_spreader() == 1) {
            spreaderLayout.setVisibility(View.VISIBLE);
            encourageLayout.setVisibility(View.GONE);
        }
    }

    /**
     * A null share bean is ignored, so no dialog opens.
     */
    private void showShareDialog(ShareBean shareBean) {
        if (shareBean != null) {
            new ShareDialog(getActivity(), shareBean).showShareBoard();
        }
    }

    /**
     * A static entry that lets code outside this class reach the private showShareDialog for a
     * given fragment.
     */
    public static void showShare(final MyFragment fragment, ShareBean shareBean) {
        fragment.showShareDialog(shareBean);
    }

    private void copyShareLink() {
        ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData cd = ClipData.newPlainText("Label", "http://appserver.example/changpp/index.php?r=1222345");
        cm.setPrimaryClip(cd);
        ToastUtil.showToast(context, "");
    }

    /**
     * Posts an empty parameter map. The reply goes to a ShareCallback bound to this fragment.
     */
    public void requestShareInfo() {
        HashMap<String, String> params = new HashMap<>();
        new ApiClient(context).postUrl(params, "https://www.appserver.example/API/index.php?r=spreader/share", new ShareCallback(this));
    }
}
