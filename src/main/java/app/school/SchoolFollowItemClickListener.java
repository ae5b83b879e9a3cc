/*
 * Opens the school detail screen for a tapped followed-school row. Position i is used directly as
 * the schools index, and that school's sid is passed on.
 */
package app.school;

import app.util.IntentNavigator;

import com.zallano.mobile.activity.school.SchoolFollowActivity;

public class SchoolFollowItemClickListener implements android.widget.AdapterView.OnItemClickListener {
   public final SchoolFollowActivity activity;
   public SchoolFollowItemClickListener(SchoolFollowActivity activity) {this.activity = activity;}

   @Override
   public void onItemClick(android.widget.AdapterView<?> adapterView, android.view.View view, int i, long l) {
      IntentNavigator.openSchoolDetail(activity.context,activity.schools.get(i).getSid());
   }
}
