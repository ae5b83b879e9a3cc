/*
 * Applies a picked work score: the value is shown with a score suffix in the strength label, and
 * workScore stores it parsed as an Integer. The payload must be a numeric String.
 */
package app.company.listener;

import app.callback.EventListener;

import com.zallano.mobile.activity.company.CompanyScoreActivity;

public class ScoreWorkListener implements EventListener {

    public final CompanyScoreActivity activity;

    public ScoreWorkListener(CompanyScoreActivity activity) { this.activity = activity; }

    @Override
    public void onEvent(Object payload) {
        String value = (String) payload;
        activity.strength.setText(value + "分");
        activity.workScore = Integer.valueOf(value);
    }
}
