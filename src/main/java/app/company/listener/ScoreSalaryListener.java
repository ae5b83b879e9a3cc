/*
 * Applies a picked salary score: the salary label shows the value with a score suffix, and
 * salaryScore stores it parsed as an Integer. The payload must be a numeric String.
 */
package app.company.listener;

import app.callback.EventListener;

import com.zallano.mobile.activity.company.CompanyScoreActivity;

public class ScoreSalaryListener implements EventListener {

    public final CompanyScoreActivity activity;

    public ScoreSalaryListener(CompanyScoreActivity activity) { this.activity = activity; }

    @Override
    public void onEvent(Object payload) {
        String value = (String) payload;
        activity.salary.setText(value + "分");
        activity.salaryScore = Integer.valueOf(value);
    }
}
