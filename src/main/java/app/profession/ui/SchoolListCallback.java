/*
 * Bridges the school list request to the UI thread. The response goes to SchoolListLoadTask and
 * the failure text to SchoolListErrorTask; the failure code is not used.
 */
package app.profession.ui;

import com.zallano.mobile.activity.profession.ProfessionSchoolListActivity;

import app.net.ResponseCallback;

public class SchoolListCallback implements ResponseCallback<String> {

    public final ProfessionSchoolListActivity activity;

    public SchoolListCallback(ProfessionSchoolListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        activity.runOnUiThread(new SchoolListLoadTask(this, response));
    }

    @Override
    public void onFailure(String code, String error) {
        activity.runOnUiThread(new SchoolListErrorTask(this, error));
    }
}
