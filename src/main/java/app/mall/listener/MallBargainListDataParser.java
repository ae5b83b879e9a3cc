/*
 * Parses the bargain list response on the UI thread, replaces activity.bargains with bargain_list
 * and toggles the empty view. Exceptions are swallowed, and the refresh indicator is stopped
 * afterwards regardless.
 */
package app.mall.listener;

import android.view.View;

import com.zallano.mobile.R;
import com.zallano.mobile.bean.MallBargain;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonUtils;
import app.util.ToastUtil;

/***************************************************
 * ClassName: MallBargainListDataParser
 * Description: 砍价列表接口-结果处理
 ***************************************************/
public class MallBargainListDataParser implements Runnable {

    // FIELDS
    public final MallBargainListRequestCallback callback;
    public final String json;

    public MallBargainListDataParser(MallBargainListRequestCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    // EVENT
    @Override
    public void run() {
        try {
            JSONObject jsonObj = new JSONObject(json);
            // Non-1000 codes toast return_info and keep the current list.
            if (jsonObj.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(jsonObj.getString("data"));
                List<MallBargain> bargainArray = JsonUtils.parseJsonList(data.getString("bargain_list"), new MallBargain());
                // The list is replaced rather than appended, so each pull reloads it from scratch.
                callback.activity.bargains.clear();
                callback.activity.bargains.addAll(bargainArray);
                callback.activity.adapter.notifyDataSetChanged();
                // An empty result shows the placeholder icon and text; otherwise the empty view is
                // hidden.
                if (bargainArray.size() == 0) {
                    callback.activity.emptyView.showEmpty(R.drawable.icon_empty_list, "暂时还没有砍价商品");
                } else {
                    callback.activity.emptyView.setVisibility(View.GONE);
                }
            } else {
                ToastUtil.showToast(callback.activity.context, jsonObj.getString("return_info"));
            }
        } catch (Exception e) { /* ignored */ }
        // Reached after every outcome, including a swallowed exception, so the spinner stops.
        callback.activity.scrollView.onRefreshComplete();
    }
}
