/*
 * Fills the ranking screen on the UI thread. By rankType it parses rank_list into schools (0) or
 * school-professions (any other value), replaces the matching list and sets a new adapter over it,
 * then parses the rank header, shows the list and calls refreshRankViews.
 */
package app.school;

import android.view.View;

import app.cart.adapter.ConsultAdapter;
import app.cart.adapter.SchoolProfessionAdapter;

import com.zallano.mobile.activity.school.RankDetailActivity;
import com.zallano.mobile.bean.ZsRank;
import com.zallano.mobile.bean.ZsSchool;
import com.zallano.mobile.bean.ZsSchoolProfession;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonUtils;

/**
 * Loads a ranking on the UI thread. A code other than 1000 shows no toast and only reaches onRefreshComplete().
 */
public class RankSuccessTask implements Runnable {
    public final RankResponseHandler handler;
    public final String message;

    public RankSuccessTask(RankResponseHandler handler, String message) {
        this.handler = handler;
        this.message = message;
    }

    @Override
    public void run() {
        try {
            JSONObject object = new JSONObject(message);
            int code = object.getInt("return_code");
            // 1000: request succeeded
            if (code == 1000) {
                JSONObject data = new JSONObject(object.getString("data"));
                // rankType picks both the bean type for rank_list and the list that receives it;
                // RankDetailItemClickListener reads the same flag to index the same list.
                if (handler.activity.rankType == 0) {
                    String schoolRankList = data.getString("rank_list");
                    List<ZsSchool> schoolList = JsonUtils.parseJsonList(schoolRankList, new ZsSchool());
                    // A null parse result keeps the old list and adapter; otherwise the list is
                    // cleared and refilled, so each load replaces rather than appends.
                    if (schoolList != null) {
                        handler.activity.schools.clear();
                        handler.activity.schools.addAll(schoolList);
                        // A new adapter is set on every load, so listView shows an adapter over
                        // the list just filled.
                        ConsultAdapter adapter = new ConsultAdapter(handler.activity.context, handler.activity.schools);
                        handler.activity.listView.setAdapter(adapter);
                    }
                } else {
                    String spRankList = data.getString("rank_list");
                    List<ZsSchoolProfession> spList = JsonUtils.parseJsonList(spRankList, new ZsSchoolProfession());
                    if (spList != null) {
                        handler.activity.professions.clear();
                        handler.activity.professions.addAll(spList);
                        SchoolProfessionAdapter adapter = new SchoolProfessionAdapter(handler.activity.context, handler.activity.professions);
                        handler.activity.listView.setAdapter(adapter);
                    }
                }
                // rank is parsed after the list, so a missing rank key throws after the list was
                // already replaced, skipping the visibility changes and refreshRankViews.
                handler.activity.rank = (ZsRank) JsonUtils.parseJson(data.getString("rank"), new ZsRank());
                // emptyView is hidden for any 1000 response, including one whose rank_list is
                // empty.
                handler.activity.emptyView.setVisibility(View.GONE);
                handler.activity.listView.setVisibility(View.VISIBLE);
                RankDetailActivity.refreshRankViews(handler.activity);
            }
        }catch (Exception e){}
        // Runs after the 1000 branch, a non-1000 code and a caught exception alike.
        handler.activity.scrollView.onRefreshComplete();
    }
}
