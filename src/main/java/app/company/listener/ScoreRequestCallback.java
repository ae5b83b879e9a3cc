/*
 * Bridges the score submission to the UI thread: replies go to ScoreSubmitTask, which may finish
 * the activity, and failures go to ScoreSubmitErrorTask, which only toasts the message.
 */
package app.company.listener;

import app.net.ResponseCallback;

import com.zallano.mobile.activity.company.CompanyScoreActivity;

public class ScoreRequestCallback implements ResponseCallback<String> {

    public final CompanyScoreActivity activity;

    public ScoreRequestCallback(CompanyScoreActivity activity) { this.activity = activity; }

    @Override
    public void onSuccess(String response) {
        activity.runOnUiThread(new ScoreSubmitTask(this, response));
    }

    @Override
    public void onFailure(String errorCode, String errorMessage) {
        activity.runOnUiThread(new ScoreSubmitErrorTask(this, errorMessage));
    }
}
