/*
 * Returns the tapped circle's id and circle_name to the caller through
 * ChooseCircleListActivity.finishWithCircle.
 */
package app.client.core.ui.my;

import android.view.View;
import android.widget.AdapterView;

import com.zallano.mobile.activity.my.ChooseCircleListActivity;

/**
 * Returns the clicked circle to the caller.
 */
public class CircleItemClickListener implements AdapterView.OnItemClickListener {
    public final ChooseCircleListActivity activity;

    public CircleItemClickListener(ChooseCircleListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Here i indexes circles directly, with no header offset, unlike the address and district
        // lists.
        ChooseCircleListActivity.finishWithCircle(activity,
                activity.circles.get(i).getId(), activity.circles.get(i).getCircle_name());
    }
}
