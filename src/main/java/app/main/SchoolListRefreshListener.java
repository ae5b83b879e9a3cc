/*
 * Maps the pull gestures on the school scroll view to list loads.
 */
package app.main;

import android.widget.ScrollView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class SchoolListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    public final SchoolListFragment fragment;

    public SchoolListRefreshListener(SchoolListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Pull up keeps the loaded schools and the current lastId, so the next page is appended.
        SchoolListFragment.reloadSchools(fragment, false);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Pull down drops the loaded schools and resets lastId to 0 before reloading from the
        // start.
        fragment.schools.clear();
        fragment.lastId = 0;
        SchoolListFragment.reloadSchools(fragment, true);
    }
}
