/*
 * Routes a "more" menu choice by its string value to a static ProfileActivity helper: share opens
 * the popup, report opens the report dialog, and black toggles the blacklist. Any other value does
 * nothing.
 */
package core.app.main.ui.callback;

import app.callback.EventListener;

import com.zallano.mobile.activity.my.ProfileActivity;

/**
 * 主页"更多"菜单：分享、举报、拉黑/取消拉黑
 */
public class MoreMenuCallback implements EventListener {
    public final ProfileActivity activity;

    public MoreMenuCallback(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(Object data) {
        // A null data would throw a NullPointerException here, because toString is called before
        // any check.
        String option = data.toString();
        if (option.equals("share")) {
            ProfileActivity.callShowPopup(activity);
        } else if (option.equals("report")) {
            ProfileActivity.callShowReportDialog(activity);
        } else if (option.equals("black")) {
            ProfileActivity.callBlacklistToggle(activity);
        }
    }
}
