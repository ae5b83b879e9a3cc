/*
 * Receives the node-detail network response and moves handling onto the activity's UI thread. The
 * raw body goes to NodeDetailParseTask and a failure message goes to NodeDetailErrorTask, while
 * the failure code is dropped.
 */
package app.activity.listener;

import com.zallano.mobile.activity.common.NodeDetailActivity;

import app.net.ResponseCallback;

public class NodeDetailCallback implements ResponseCallback<String> {

    public final NodeDetailActivity activity;

    public NodeDetailCallback(NodeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        activity.runOnUiThread(new NodeDetailParseTask(this, response));
    }

    @Override
    public void onFailure(String code, String message) {
        activity.runOnUiThread(new NodeDetailErrorTask(this, message));
    }
}
