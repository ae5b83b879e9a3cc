/*
 * Maps the pull gestures on a ProfessionFragment scroll view to reloads. Pull-up reloads as it
 * stands; pull-down first empties the profession list.
 */
package app.main;

import android.widget.ScrollView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class ReloadRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    public final ProfessionFragment owner;

    public ReloadRefreshListener(ProfessionFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        ProfessionFragment.reloadProfessions(owner);
    }

    // clears the list before reloading
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        owner.professions.clear();
        // The adapter is told about the emptied list before the request, so the old rows disappear
        // while the reload runs.
        owner.professionAdapter.notifyDataSetChanged();
        ProfessionFragment.reloadProfessions(owner);
    }

}
