/*
 * Opens the school detail screen for a tapped row of the consult list, taking the school's sid
 * from the activity's consults list at that row's position.
 */
package app.school;

import android.view.View;
import android.widget.AdapterView;

import com.zallano.mobile.activity.school.SchoolConsultActivity;

import app.util.IntentNavigator;

public class ConsultItemClickListener implements AdapterView.OnItemClickListener {
    public final SchoolConsultActivity activity;

    public ConsultItemClickListener(SchoolConsultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Position i indexes consults directly, so consults must hold the same rows in the same
        // order as the adapter.
        IntentNavigator.openSchoolDetail(activity.context,
        activity.consults.get(i).getSid());
    }
}
