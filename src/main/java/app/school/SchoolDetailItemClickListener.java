/*
 * Opens the school-profession page for a tapped row of the school detail's profession list, taking
 * the spid from the activity's professions list at that row's position.
 */
package app.school;

import android.view.View;
import android.widget.AdapterView;

import com.zallano.mobile.activity.school.SchoolDetailActivity;

import app.util.IntentNavigator;

public class SchoolDetailItemClickListener implements AdapterView.OnItemClickListener {
    public final SchoolDetailActivity activity;

    public SchoolDetailItemClickListener(SchoolDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Position i indexes professions directly, so it must match the adapter's row order.
        IntentNavigator.openSchoolProfession(activity.context,
                activity.professions.get(i).getSpid(), false);
    }
}
