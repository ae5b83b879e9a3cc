/*
 * Forwards each newly selected pager position to PhotoShowActivity.showIndexStatic, so the index
 * display follows swipes. The scroll and state callbacks keep their empty defaults.
 */
package app.activity.listener;

import android.support.v4.view.ViewPager;

import com.zallano.mobile.activity.common.PhotoShowActivity;

public class PhotoPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    public final PhotoShowActivity activity;

    public PhotoPageChangeListener(PhotoShowActivity activity) { this.activity = activity; }

    @Override
    public void onPageSelected(int position) {
        PhotoShowActivity.showIndexStatic(activity, position);
    }
}
