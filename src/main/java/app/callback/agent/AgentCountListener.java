/*
 * Bumps the activity's spreader count on each event, ignoring its argument, and shows the new
 * total.
 */
package app.callback.agent;

import app.callback.EventListener;

import com.zallano.mobile.activity.agent.AgentIndexActivity;

/**
 * 计数加一并刷新显示
 */
public class AgentCountListener implements EventListener {
    public final AgentIndexActivity activity;

    public AgentCountListener(AgentIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(Object o) {
        activity.spreaderCount++;
        // Appending "" turns the number into text; a count of 4 becomes 5 and shows "5".
        activity.spreaderNumText.setText(activity.spreaderCount + "");
    }
}
