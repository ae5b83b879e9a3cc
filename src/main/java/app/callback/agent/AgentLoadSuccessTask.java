/*
 * Parses the agent home page response on the UI thread: code 1000 passes the parsed agent info to
 * AgentIndexActivity.updateAgent, and any other code toasts the server's message.
 */
package app.callback.agent;

import app.util.JsonUtils;
import app.util.ToastUtil;

import com.zallano.mobile.activity.agent.AgentIndexActivity;
import com.zallano.mobile.bean.ZsAgent;

import org.json.JSONObject;

public class AgentLoadSuccessTask implements Runnable {
    public final AgentLoadCallback owner;
    public final String json;

    public AgentLoadSuccessTask(AgentLoadCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject object = new JSONObject(json);
            int return_code = object.getInt("return_code");
            if (return_code == 1000) {
                // data is read as text and parsed again, so the nested info entry can be fetched
                // from it.
                JSONObject data = new JSONObject(object.getString("data"));
                ZsAgent agent = (ZsAgent) JsonUtils.parseJson(data.getString("info"), new ZsAgent());

                AgentIndexActivity.updateAgent(owner.activity, agent);
            } else {
                String return_info = object.getString("return_info");
                ToastUtil.showToast(owner.activity.context, return_info);
            }
        } catch (Exception e) {

        }
        // Runs after either branch and after a parse error caught above, so the refresh indicator
        // stops in each of these cases.
        owner.activity.scrollWrap.onRefreshComplete();
    }
}
