/*
 * Keeps the welcome pager's dot indicators in step with the page: every dot except the selected
 * one gets the grey icon, and the selected one gets the main icon.
 */
package app.activity.listener;

import android.support.v4.view.ViewPager;

import com.zallano.mobile.R;
import com.zallano.mobile.activity.common.WelcomeActivity;

public class WelcomePageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    public final WelcomeActivity activity;

    public WelcomePageChangeListener(WelcomeActivity activity) { this.activity = activity; }

    @Override
    public void onPageSelected(int position) {
        for (int index = 0; index < activity.circleViews.size(); index++) {
            if (index != position) {
                activity.circleViews.get(index).setImageResource(R.drawable.icon_circle_grey);
            }
        }
        // Assumes circleViews has an entry for every page; a position beyond its size throws.
        activity.circleViews.get(position).setImageResource(R.drawable.icon_circle_main);
    }
}
