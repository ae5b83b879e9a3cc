/*
 * Routes a tap on a ranking row by the activity's rankType: 0 opens the school detail for the
 * school at that position, any other value opens the school-profession page for the profession at
 * that position.
 */
package app.school;

import android.view.View;
import android.widget.AdapterView;

import com.zallano.mobile.activity.school.RankDetailActivity;

import app.util.IntentNavigator;

public class RankDetailItemClickListener implements AdapterView.OnItemClickListener {
    public final RankDetailActivity activity;

    public RankDetailItemClickListener(RankDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The same position indexes schools or professions, so the list matching rankType must
        // mirror the adapter RankSuccessTask last set on listView.
        if (activity.rankType == 0) {
            //学校排行榜
            IntentNavigator.openSchoolDetail(activity.context, activity.schools.get(i).getSid());
        } else {
            //专业排行榜
            IntentNavigator.openSchoolProfession(activity.context, activity.professions.get(i).getSpid(), false);
        }
    }
}
