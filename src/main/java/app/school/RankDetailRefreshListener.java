/*
 * Sends both pull directions on the ranking screen to the same RankDetailActivity.reloadRankData
 * call, so the ranking has no separate next-page path.
 */
package app.school;

import android.widget.ScrollView;

import com.zallano.mobile.activity.school.RankDetailActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Both callbacks call reloadRankData. RankSuccessTask replaces the list, so either one
 * gives the same reload.
 */
public class RankDetailRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
    public final RankDetailActivity activity;

    public RankDetailRefreshListener(RankDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> pullRefreshView) {
        // Unlike the consult list, no cursor is kept for pull-up; the same call runs for either
        // direction.
        RankDetailActivity.reloadRankData(activity);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> pullRefreshView) {
        RankDetailActivity.reloadRankData(activity);
    }
}
