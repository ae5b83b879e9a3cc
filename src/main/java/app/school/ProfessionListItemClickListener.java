/*
 * Opens the school-profession page for a tapped row of the profession list, taking the spid from
 * the activity's schoolProfessions list at that row's position.
 */
package app.school;

import android.view.View;
import android.widget.AdapterView;

import com.zallano.mobile.activity.school.SchoolProfessionListActivity;

import app.util.IntentNavigator;

public class ProfessionListItemClickListener implements AdapterView.OnItemClickListener {
    public final SchoolProfessionListActivity activity;

    public ProfessionListItemClickListener(SchoolProfessionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Position i indexes schoolProfessions directly, so it must match the adapter's row order.
        IntentNavigator.openSchoolProfession(activity.context,
                activity.schoolProfessions.get(i).getSpid(), false);
    }
}
