/*
 * Opens the school-profession page for a tapped row of the detail page's school list. It looks the
 * row up in activity.schools by position, so the rows must keep that list's order.
 */
package app.profession.ui;

import android.view.View;
import android.widget.AdapterView;

import com.zallano.mobile.activity.profession.ProfessionDetailActivity;

import app.util.IntentNavigator;

public class ProfessionDetailItemClickListener implements AdapterView.OnItemClickListener {

    public final ProfessionDetailActivity activity;

    public ProfessionDetailItemClickListener(ProfessionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        IntentNavigator.openSchoolProfession(activity.mContext, activity.schools.get(position).getSpid(), true);
    }
}
