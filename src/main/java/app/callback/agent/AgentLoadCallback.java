/*
 * Receives the agent home page load result and hands each outcome to a task run on the UI thread,
 * where the activity's views can be touched.
 */
package app.callback.agent;

import app.net.ResponseCallback;

import com.zallano.mobile.activity.agent.AgentIndexActivity;

/***
 * 代理商首页加载
 */
public class AgentLoadCallback implements ResponseCallback<String> {
    public final AgentIndexActivity activity;

    public AgentLoadCallback(AgentIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final String json) {
        activity.runOnUiThread(new AgentLoadSuccessTask(this, json));
    }

    @Override
    public void onFailure(String code, final String message) {
        // The failure code is dropped; only the message reaches the error task.
        activity.runOnUiThread(new AgentLoadErrorTask(this, message));
    }
}
