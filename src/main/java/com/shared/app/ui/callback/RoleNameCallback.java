/*
 * Puts the text entered in the input dialog into the activity's role name view. Cancelling leaves
 * the current value unchanged.
 */
package com.shared.app.ui.callback;

import com.zallano.mobile.activity.forum.ForumPublishActivity;

import app.widget.dialog.InputDialog;

/**
 * 发帖 - 填写与学校的关系
 */
public class RoleNameCallback implements InputDialog.InputListener {

    public final ForumPublishActivity activity;

    public RoleNameCallback(ForumPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInput(String text) {
        activity.roleNameView.setText(text);
    }

    @Override
    public void onCancel() {
    }
}
