/*
 * Applies a company detail reply on the UI thread. When return_code is 1000 it parses the nested
 * data and fills the activity's company, follow flag, photos, posts, share, marks, areas,
 * recommendations and ranks. It refreshes their adapters, shows or hides the mark and rank
 * sections, then passes the beyond string to bindData. Any other code shows return_info as a
 * toast. The pull-to-refresh spinner is stopped afterwards in every case.
 */
package app.company.listener;

import android.view.View;

import app.util.JsonUtils;
import app.util.ToastUtil;

import com.zallano.mobile.activity.company.CompanyDetailActivity;
import com.zallano.mobile.bean.CpCompany;
import com.zallano.mobile.bean.CpCompanyArea;
import com.zallano.mobile.bean.CpCompanyMark;
import com.zallano.mobile.bean.CpCompanyPhoto;
import com.zallano.mobile.bean.CpShare;
import com.zallano.mobile.bean.ForumPost;
import com.zallano.mobile.bean.ZsRank;

import java.util.List;

import org.json.JSONObject;

public class CompanyDetailLoadTask implements Runnable {

    public final CompanyDetailLoadCallback callback;
    public final String response;

    public CompanyDetailLoadTask(CompanyDetailLoadCallback callback, String response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject root = new JSONObject(response);
            if (root.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(root.getString("data"));
                // Each step writes to the activity at once; if a key is missing or a parse throws,
                // the steps after it are skipped but the fields already set stay changed.
                callback.activity.company = (CpCompany) JsonUtils.parseJson(data.getString("company_info"), new CpCompany());
                callback.activity.followed = data.getInt("is_follow");
                callback.activity.photos = JsonUtils.parseJsonList(data.getString("photo_list"), new CpCompanyPhoto());
                List<ForumPost> postList = JsonUtils.parseJsonList(data.getString("post_list"), new ForumPost());
                // Posts are replaced only when the new list is non-empty, so an empty or null
                // post_list keeps the posts already shown.
                if (postList != null && postList.size() > 0) {
                    callback.activity.posts.clear();
                    callback.activity.posts.addAll(postList);
                }
                callback.activity.share = (CpShare) JsonUtils.parseJson(data.getString("share"), new CpShare());
                List<CpCompanyMark> marks = JsonUtils.parseJsonList(data.getString("mark_list"), new CpCompanyMark());
                // Marks replace the earlier ones, and the section is hidden when the list is
                // empty.
                callback.activity.marks.clear();
                if (marks.size() > 0) {
                    callback.activity.marks.addAll(marks);
                    callback.activity.markAdapter.notifyDataSetChanged();
                    callback.activity.markLayout.setVisibility(View.VISIBLE);
                } else {
                    callback.activity.markLayout.setVisibility(View.GONE);
                }
                // Areas are appended; a pull-down refresh clears them before reloading.
                List<CpCompanyArea> areas = JsonUtils.parseJsonList(data.getString("area_list"), new CpCompanyArea());
                callback.activity.areas.addAll(areas);
                callback.activity.areaAdapter.notifyDataSetChanged();
                List<CpCompany> rec = JsonUtils.parseJsonList(data.getString("rec_list"), new CpCompany());
                // Recommendations, like posts, keep the earlier list when the new one is empty;
                // their visibility is not changed either way.
                if (rec.size() > 0) {
                    callback.activity.recommends.clear();
                    callback.activity.recommends.addAll(rec);
                    callback.activity.recAdapter.notifyDataSetChanged();
                }
                List<ZsRank> ranks = JsonUtils.parseJsonList(data.getString("rank_list"), new ZsRank());
                // Ranks are replaced and shown when non-empty; otherwise the rank layout is hidden
                // while the old ranks stay in the list.
                if (ranks.size() > 0) {
                    callback.activity.ranks.clear();
                    callback.activity.ranks.addAll(ranks);
                    callback.activity.rankAdapter.notifyDataSetChanged();
                    callback.activity.rankLayout.setVisibility(View.VISIBLE);
                } else {
                    callback.activity.rankLayout.setVisibility(View.GONE);
                }
                // bindData runs last, after all lists are in place, and gets the raw beyond string
                // rather than a parsed object.
                CompanyDetailActivity.bindData(callback.activity, data.getString("beyond"));
            } else {
                ToastUtil.showToast(callback.activity.context, root.getString("return_info"));
            }
        } catch (Exception ignored) {
            // Ignore malformed detail responses.
        }
        // onRefreshComplete() runs on every path, including server errors and parse failures.
        callback.activity.scrollView.onRefreshComplete();
    }
}
