/*
 * Parses a user-search response and updates the search activity's list. Return_code 1000 leads to
 * user_list inside the data string. A non-empty result replaces the shown users, and an empty one
 * shows the no-more-data text and keeps the old rows. Other codes show return_info, and parse
 * exceptions show the connection-error text.
 */
package app.activity.listener;

import com.zallano.mobile.R;
import com.zallano.mobile.bean.UserInfo;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonUtils;
import app.util.ToastUtil;

public class UserSearchParseTask implements Runnable {

    public final UserSearchCallback owner;
    public final String json;

    public UserSearchParseTask(UserSearchCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject allObject = new JSONObject(json);
            if (allObject.getInt("return_code") == 1000) {
                JSONObject dataObject = new JSONObject(allObject.getString("data"));
                List<UserInfo> userInfos = JsonUtils.parseJsonList(dataObject.getString("user_list"), new UserInfo());
                if (userInfos.size() > 0) {
                    owner.activity.users.clear();
                    owner.activity.users.addAll(userInfos);
                    // Unlike the node and page parse tasks, the adapter is notified only when rows
                    // were replaced.
                    owner.activity.adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showToast(owner.activity.context, R.string.no_more_data);
                }
            } else {
                ToastUtil.showToast(owner.activity.context, allObject.getString("return_info"));
            }
        } catch (Exception e) {
            ToastUtil.showToast(owner.activity.context, R.string.connect_error);
        }
        // Runs after every outcome, including a parse error.
        owner.activity.refreshView.onRefreshComplete();
    }
}
