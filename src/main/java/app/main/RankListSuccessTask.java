/*
 * Parses the rank list response on the UI thread and appends the ranks to the company fragment's
 * grid. Otherwise it shows the server message or a connection error toast.
 */
package app.main;

import com.zallano.mobile.R;
import com.zallano.mobile.bean.ZsRank;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonUtils;
import app.util.ToastUtil;

public class RankListSuccessTask implements Runnable {
    
    public final RankListCallback callback;
    public final String response;

    public RankListSuccessTask(RankListCallback callback, String response) {
       this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject jsonObject = new JSONObject(response);
            int code = jsonObject.getInt("return_code");
            if (code == 1000) {
                JSONObject object = new JSONObject(jsonObject.getString("data"));
                List<ZsRank> temp = JsonUtils.parseJsonList(object.getString("rank_list"), new ZsRank());
                // An empty rank_list changes nothing and shows no message. Appending does not
                // duplicate entries, because fetchRankList cleared the list before its request.
                if (temp.size() > 0) {
                    callback.fragment.ranks.addAll(temp);
                    callback.fragment.rankAdapter.notifyDataSetChanged();
                }
            } else {
                ToastUtil.showToast(callback.fragment.context, jsonObject.getString("return_info"));
            }
        } catch (Exception error) {
            ToastUtil.showToast(callback.fragment.context, R.string.connect_error);
        }
        // Called on every path, including after exceptions, so the refresh indicator stops even
        // when parsing fails.
        callback.fragment.refreshView.onRefreshComplete();
    }
}
