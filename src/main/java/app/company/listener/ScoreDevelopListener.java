/*
 * Applies a picked development score: the label shows the value with a score suffix, and
 * developScore holds it as an integer. The payload must be a numeric String.
 */
package app.company.listener;

import app.callback.EventListener;

import com.zallano.mobile.activity.company.CompanyScoreActivity;

public class ScoreDevelopListener implements EventListener {

    public final CompanyScoreActivity activity;

    public ScoreDevelopListener(CompanyScoreActivity activity) { this.activity = activity; }

    @Override
    public void onEvent(Object payload) {
        String value = (String) payload;
        activity.develop.setText(value + "分");
        activity.developScore = Integer.valueOf(value);
    }
}
