/*
 * Opens the school detail screen for a tapped search result, taking the sid from the activity's
 * schools list at that row's position.
 */
package app.school;

import android.view.View;
import android.widget.AdapterView;

import com.zallano.mobile.activity.school.SchoolSearchActivity;

import app.util.IntentNavigator;

public class SchoolSearchItemClickListener implements AdapterView.OnItemClickListener {
    public final SchoolSearchActivity activity;

    public SchoolSearchItemClickListener(SchoolSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Position i indexes schools directly, so it must match the adapter's row order.
        IntentNavigator.openSchoolDetail(activity.context, activity.schools.get(i).getSid());
    }
}
