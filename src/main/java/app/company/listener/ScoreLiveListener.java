/*
 * Applies a picked living score: the live label shows the value with a score suffix, then
 * liveScore stores it parsed as an Integer. The payload must be a numeric String.
 */
package app.company.listener;

import app.callback.EventListener;

import com.zallano.mobile.activity.company.CompanyScoreActivity;

public class ScoreLiveListener implements EventListener {

    public final CompanyScoreActivity activity;

    public ScoreLiveListener(CompanyScoreActivity activity) { this.activity = activity; }

    @Override
    public void onEvent(Object payload) {
        String value = (String) payload;
        activity.live.setText(value + "分");
        activity.liveScore = Integer.valueOf(value);
    }
}
