/*
 * Closes the post publishing screen when the user confirms leaving it. Cancelling does nothing,
 * and the screen stays open.
 */
package com.shared.app.ui.callback;

import com.zallano.mobile.activity.forum.ForumPublishActivity;

import app.widget.dialog.ConfirmDialog;

/**
 * 发帖 - 确认退出发布页面
 */
public class ExitConfirmCallback implements ConfirmDialog.ConfirmListener {

    public final ForumPublishActivity activity;

    public ExitConfirmCallback(ForumPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.finish();
    }

    @Override
    public void onCancel() {
    }
}
