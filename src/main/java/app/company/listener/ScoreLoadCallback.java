/*
 * Bridges the current-score request to the UI thread: replies go to ScoreLoadTask, and failures go
 * to ScoreErrorTask with only the error message, the code being dropped.
 */
package app.company.listener;

import app.net.ResponseCallback;

import com.zallano.mobile.activity.company.CompanyScoreActivity;

public class ScoreLoadCallback implements ResponseCallback<String> {

    public final CompanyScoreActivity activity;

    public ScoreLoadCallback(CompanyScoreActivity activity) { this.activity = activity; }

    @Override
    public void onSuccess(String response) {
        activity.runOnUiThread(new ScoreLoadTask(this, response));
    }

    @Override
    public void onFailure(String errorCode, String errorMessage) {
        activity.runOnUiThread(new ScoreErrorTask(this, errorMessage));
    }
}
