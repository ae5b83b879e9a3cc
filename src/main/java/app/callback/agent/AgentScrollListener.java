package app.callback.agent;

import android.widget.ScrollView;

import c.h.a.a.m;

import com.zallano.mobile.activity.agent.AgentIndexActivity;

/**
 * 代理商界面下拉刷新
 */
public class AgentScrollListener implements m.e_2<ScrollView> {
    public final AgentIndexActivity activity;

    public AgentScrollListener(AgentIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(m<ScrollView> scrollView) {
        AgentIndexActivity.refreshData(activity);
    }

    @Override
    public void b(m<ScrollView> scrollView) {
        AgentIndexActivity.refreshData(activity);
    }
}
