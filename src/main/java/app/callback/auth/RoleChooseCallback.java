/*
 * Receives the response to submitting the role choice and posts it to the UI thread, where
 * RoleSuccessTask or RoleErrorTask handles it.
 */
package app.callback.auth;

import app.net.ResponseCallback;

import com.zallano.mobile.activity.auth.RoleChooseActivity;

/**
 * 提交角色信息以后的类
 */
public class RoleChooseCallback implements ResponseCallback<String> {
    public final RoleChooseActivity activity;

    public RoleChooseCallback(RoleChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final String json) {
        activity.runOnUiThread(new RoleSuccessTask(this, json));
    }

    @Override
    public void onFailure(String code, final String message) {
        // The failure code is ignored.
        activity.runOnUiThread(new RoleErrorTask(this, message));
    }
}
