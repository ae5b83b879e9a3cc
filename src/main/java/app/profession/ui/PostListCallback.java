/*
 * Bridges the profession post list request to the UI thread. The response goes to PostListLoadTask
 * and the failure text to PostListErrorTask; the failure code is ignored.
 */
package app.profession.ui;

import com.zallano.mobile.activity.profession.ProfessionPostActivity;

import app.net.ResponseCallback;

public class PostListCallback implements ResponseCallback<String> {

    public final ProfessionPostActivity activity;

    public PostListCallback(ProfessionPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        activity.runOnUiThread(new PostListLoadTask(this, response));
    }

    @Override
    public void onFailure(String code, String error) {
        activity.runOnUiThread(new PostListErrorTask(this, error));
    }
}
