/*
 * Reloads the node details when any row of the list is tapped. Position, row view and id are
 * ignored, so every row triggers the same reload.
 */
package app.activity.listener;

import android.view.View;
import android.widget.AdapterView;

import com.zallano.mobile.activity.common.NodeDetailActivity;

public class NodeDetailItemClickListener implements AdapterView.OnItemClickListener {

    public final NodeDetailActivity activity;

    public NodeDetailItemClickListener(NodeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NodeDetailActivity.invokeLoadDetail(activity);
    }

}
