package app.blacklist;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import com.zallano.mobile.activity.setting.UserBlackListActivity;

public class BlackListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
   public final UserBlackListActivity activity;
   public BlackListRefreshListener(UserBlackListActivity activity) {this.activity = activity;}

   @Override
   public void onPullUpToRefresh(PullToRefreshBase<ListView> listViewPullRefreshView) {
      UserBlackListActivity.callLoadList(activity ,false);
   }

   @Override
   public void onPullDownToRefresh(PullToRefreshBase<ListView> listViewPullRefreshView) {
      // Sets the last-updated label to the current abbreviated date and time, then reloads with
      // true. onPullUpToRefresh() reloads with false and leaves the label alone.
      String label = DateUtils.formatDateTime(activity.getApplicationContext(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
      listViewPullRefreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
      UserBlackListActivity.callLoadList(activity ,true);
   }
}
