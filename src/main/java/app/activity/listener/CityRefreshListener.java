/*
 * Pulling the city scroll view down asks CityChooseActivity.requestCitiesFrom to load the city
 * list again. The refreshView argument is not used.
 */
package app.activity.listener;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.zallano.mobile.activity.common.CityChooseActivity;

public class CityRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {

    public final CityChooseActivity activity;

    public CityRefreshListener(CityChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        CityChooseActivity.requestCitiesFrom(activity);
    }

}
