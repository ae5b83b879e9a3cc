/*
 * Opens the profile of the blocked user behind a tapped blacklist row.
 */
package app.blacklist;

import app.util.IntentNavigator;

import com.zallano.mobile.activity.setting.UserBlackListActivity;

public class BlackListItemClickListener implements android.widget.AdapterView.OnItemClickListener {
   public final UserBlackListActivity activity;
   public BlackListItemClickListener(UserBlackListActivity activity) {this.activity = activity;}

   @Override
   public void onItemClick(android.widget.AdapterView<?> adapterView, android.view.View view, int i, long l) {
      // Position i maps to userBlacks entry i-1, so row 1 opens the first entry and row 0 has no
      // entry of its own.
      IntentNavigator.openProfile(activity.context,activity.userBlacks.get(i-1).getB_uid());
   }
}
