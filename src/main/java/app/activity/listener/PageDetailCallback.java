/*
 * Receives the page-detail network response and moves handling onto the activity's UI thread. The
 * raw body goes to PageDetailParseTask and a failure message to PageDetailErrorTask, while the
 * failure code is dropped.
 */
package app.activity.listener;

import com.zallano.mobile.activity.common.PageDetailActivity;

import app.net.ResponseCallback;

public class PageDetailCallback implements ResponseCallback<String> {

    public final PageDetailActivity activity;

    public PageDetailCallback(PageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        activity.runOnUiThread(new PageDetailParseTask(this, response));
    }

    @Override
    public void onFailure(String code, String message) {
        activity.runOnUiThread(new PageDetailErrorTask(this, message));
    }
}
