/*
 * Handles one page of companies on the UI thread. It appends the companies, advances the paging
 * cursor, and switches between the list and an empty view, or shows an error toast. The refresh
 * indicator is stopped on every path, including after exceptions.
 */
package app.main;

import android.view.View;

import com.zallano.mobile.R;
import com.zallano.mobile.bean.CpCompany;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonUtils;
import app.util.ToastUtil;

public class CompanyListSuccessTask implements Runnable {
    
    public final CompanyListCallback callback;
    public final String response;

    public CompanyListSuccessTask(CompanyListCallback callback, String response) {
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
                List<CpCompany> temp = JsonUtils.parseJsonList(object.getString("company_list"), new CpCompany());
                // A non-empty page is appended, and its last company's score becomes lastId. For
                // example, scores 90, 75 and 57 set lastId to 57 for the next request.
                if (temp.size() > 0) {
                    callback.fragment.companies.addAll(temp);
                    callback.fragment.lastId = temp.get(temp.size() - 1).getScore();
                    callback.fragment.companyAdapter.notifyDataSetChanged();
                    callback.fragment.emptyView.setVisibility(View.GONE);
                    callback.fragment.companyListView.setVisibility(View.VISIBLE);
                } else {
                    // An empty page shows the empty state only when nothing has been loaded yet.
                    // Otherwise it means the end of the list and shows a no-more-data toast.
                    if (callback.fragment.companies.size() == 0) {
                        callback.fragment.emptyView.setVisibility(View.VISIBLE);
                        callback.fragment.companyListView.setVisibility(View.GONE);
                        callback.fragment.emptyView.showEmpty(R.drawable.icon_empty_list, "暂无相关公司");
                    } else {
                        ToastUtil.showToast(callback.fragment.context, R.string.no_more_data);
                    }
                }
            } else {
                ToastUtil.showToast(callback.fragment.context, jsonObject.getString("return_info"));
            }
        } catch (Exception error) {
            // Malformed JSON or a missing key shows a generic connection error instead of the
            // server message.
            ToastUtil.showToast(callback.fragment.context, R.string.connect_error);
        }
        callback.fragment.refreshView.onRefreshComplete();
    }
}
