/*
 * Parses the node-detail response on the UI thread and refreshes the activity's list from it.
 * Return_code 1000 leads to detail_list inside the data string. Other codes show return_info, and
 * any parse exception shows the connection-error text.
 */
package app.activity.listener;

import com.zallano.mobile.R;
import com.zallano.mobile.bean.NodeDetail;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonUtils;
import app.util.ToastUtil;

public class NodeDetailParseTask implements Runnable {

    public final NodeDetailCallback owner;
    public final String json;

    public NodeDetailParseTask(NodeDetailCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject allObject = new JSONObject(json);
            if (allObject.getInt("return_code") == 1000) {
                JSONObject dataObject = new JSONObject(allObject.getString("data"));
                List<NodeDetail> nodeDetails = JsonUtils.parseJsonList(dataObject.getString("detail_list"), new NodeDetail());
                // An empty result keeps the rows already shown instead of clearing them; the
                // adapter is still notified below.
                if (nodeDetails.size() > 0) {
                    owner.activity.nodes.clear();
                    owner.activity.nodes.addAll(nodeDetails);
                }
                owner.activity.adapter.notifyDataSetChanged();
            } else {
                ToastUtil.showToast(owner.activity.context, allObject.getString("return_info"));
            }
        } catch (Exception e) {
            ToastUtil.showToast(owner.activity.context, R.string.connect_error);
        }
        // Kept outside the try so the refresh state ends after success, server error and parse
        // failure alike.
        owner.activity.scrollView.onRefreshComplete();
    }
}
