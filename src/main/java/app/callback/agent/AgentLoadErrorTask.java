/*
 * Shows the load failure message and stops the pull-to-refresh indicator so the user can pull
 * again.
 */
package app.callback.agent;

import app.util.ToastUtil;

public class AgentLoadErrorTask implements Runnable {
    public final AgentLoadCallback owner;
    public final String message;

    public AgentLoadErrorTask(AgentLoadCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.showToast(owner.activity.context, message);

        owner.activity.scrollWrap.onRefreshComplete();
    }
}
