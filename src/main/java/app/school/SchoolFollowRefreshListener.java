/*
 * Pull-to-refresh handler for the followed-schools scroll view. Both directions call
 * SchoolFollowActivity.reloadFollowList. Pulling up keeps the loaded schools and lastId, so
 * SchoolFollowLoadTask's addAll appends after them.
 */
package app.school;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.zallano.mobile.activity.school.SchoolFollowActivity;

public class SchoolFollowRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
   public final SchoolFollowActivity activity;
   public SchoolFollowRefreshListener(SchoolFollowActivity activity) {this.activity = activity;}

   @Override
   public void onPullUpToRefresh(PullToRefreshBase<ScrollView> scrollViewPullRefreshView) {
      SchoolFollowActivity.reloadFollowList(activity);
   }

   @Override
   public void onPullDownToRefresh(PullToRefreshBase<ScrollView> scrollViewPullRefreshView) {
      // Clears schools and resets lastId to 0 before reloading, while onPullUpToRefresh() reloads with both
      // untouched.
      activity.schools.clear();activity.followAdapter.notifyDataSetChanged();activity.lastId = 0;SchoolFollowActivity.reloadFollowList(activity);
   }
}
