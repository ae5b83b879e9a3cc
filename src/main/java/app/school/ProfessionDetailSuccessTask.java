/*
 * Loads one school-profession detail on the UI thread: it parses the school-profession, school,
 * profession, consult flag, share data and detail nodes from the response into
 * SchoolProfessionActivity's fields, then calls refreshUi to redraw from them. Every path ends
 * with onRefreshComplete().
 */
package app.school;

import com.zallano.mobile.activity.school.SchoolProfessionActivity;
import com.zallano.mobile.bean.NodeDetail;
import com.zallano.mobile.bean.ShareBean;
import com.zallano.mobile.bean.ZsProfession;
import com.zallano.mobile.bean.ZsSchool;
import com.zallano.mobile.bean.ZsSchoolProfession;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonUtils;
import app.util.ToastUtil;

public class ProfessionDetailSuccessTask implements Runnable {
    public final ProfessionDetailResponseHandler handler;
    public final String message;

    public ProfessionDetailSuccessTask(ProfessionDetailResponseHandler handler, String message) {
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
                String spInfo = data.getString("sp_info");
                String schoolInfo = data.getString("school_info");
                String professionInfo = data.getString("profession_info");
                // Each parseJson result is cast to the type of the bean passed in.
                handler.activity.schoolProfession = (ZsSchoolProfession) JsonUtils.parseJson(spInfo, new ZsSchoolProfession());
                handler.activity.school = (ZsSchool) JsonUtils.parseJson(schoolInfo, new ZsSchool());
                handler.activity.profession = (ZsProfession) JsonUtils.parseJson(professionInfo, new ZsProfession());

                // getInt throws if is_consult is missing; the fields assigned above stay set, but
                // nodes and refreshUi are then skipped.
                handler.activity.consultType = data.getInt("is_consult");

                handler.activity.shareBean = (ShareBean) JsonUtils.parseJson(data.getString("share"), new ShareBean());

                String detailList = data.getString("detail_list");
                List<NodeDetail> details = JsonUtils.parseJsonList(detailList, new NodeDetail());
                // nodes is cleared before refilling, so a refresh replaces the detail list rather
                // than adding to it; a null parse result leaves it empty.
                handler.activity.nodes.clear();
                if (details != null) {
                    handler.activity.nodes.addAll(details);
                }
                // refreshUi runs only after every field above is assigned in this pass.
                SchoolProfessionActivity.refreshUi(handler.activity);
            } else {
                // Any code other than 1000 shows return_info and leaves the activity's fields as
                // they were.
                ToastUtil.showToast(handler.activity.context, object.getString("return_info"));
            }
        } catch (Exception e) {
        }

        handler.activity.scrollView.onRefreshComplete();
    }
}
