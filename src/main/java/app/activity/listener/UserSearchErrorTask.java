/*
 * Shows a user-search failure message as a toast and then ends the search activity's refresh
 * state, reached through the owning UserSearchCallback.
 */
package app.activity.listener;

import app.util.ToastUtil;

/**
 * UserSearch Callback Error
 */
public class UserSearchErrorTask implements Runnable {

    public final UserSearchCallback owner;
    public final String message;

    public UserSearchErrorTask(UserSearchCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.showToast(owner.activity.context, message);
        owner.activity.refreshView.onRefreshComplete();
    }
}
