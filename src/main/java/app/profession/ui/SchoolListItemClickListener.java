/*
 * Opens the school-profession page for a tapped school row. It reads that row's spid from
 * activity.schools by position, so the rows must follow that list's order.
 */
package app.profession.ui;

import android.view.View;
import android.widget.AdapterView;

import com.zallano.mobile.activity.profession.ProfessionSchoolListActivity;

import app.util.IntentNavigator;

public class SchoolListItemClickListener implements AdapterView.OnItemClickListener {

    public final ProfessionSchoolListActivity activity;

    public SchoolListItemClickListener(ProfessionSchoolListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        IntentNavigator.openSchoolProfession(activity.context, activity.schools.get(position).getSpid(), true);
    }
}
