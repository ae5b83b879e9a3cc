/*
 * Fills SchoolDetailActivity's state from the detail JSON, then calls onDetailLoaded so it can
 * redraw. The data field is a nested JSON string that is parsed a second time. It supplies
 * professions, share info, posts, the follow and consult flags, the school record and the beyond
 * text. An exception abandons the remaining fields but leaves those already set in place.
 */
package app.school;

import app.util.JsonUtils;
import app.util.ToastUtil;

import com.zallano.mobile.activity.school.SchoolDetailActivity;
import com.zallano.mobile.bean.ForumPost;
import com.zallano.mobile.bean.ShareBean;
import com.zallano.mobile.bean.ZsSchool;
import com.zallano.mobile.bean.ZsSchoolProfession;

import java.util.List;

import org.json.JSONObject;

public class SchoolDetailLoadTask implements Runnable {
   public final SchoolDetailCallback callback;
   public final String json;
   public SchoolDetailLoadTask(SchoolDetailCallback callback,String json) {this.callback = callback;this.json = json;}

   @Override
   public void run() {
      try {
         JSONObject object = new JSONObject(json);
         if (object.getInt("return_code") == 1000) {
            JSONObject data = new JSONObject(object.getString("data"));
            List<ZsSchoolProfession> professions = JsonUtils.parseJsonList(data.getString("profession_list"),new ZsSchoolProfession());
            // Professions are always replaced: the list is cleared first, so a null parse result
            // leaves it empty.
            callback.activity.professions.clear();
            if (professions != null)callback.activity.professions.addAll(professions);
            callback.activity.shareBean = (ShareBean) JsonUtils.parseJson(data.getString("share"),new ShareBean());
            List<ForumPost> posts = JsonUtils.parseJsonList(data.getString("post_list"),new ForumPost());
            // Posts are replaced only when the new list is non-empty; a null or empty result keeps
            // the posts from the previous load.
            if (posts != null && posts.size() > 0) {
               callback.activity.posts.clear();
               callback.activity.posts.addAll(posts);
            }
            callback.activity.followState = data.getInt("is_follow");
            callback.activity.consultState = data.getInt("is_consult");
            callback.activity.school = (ZsSchool) JsonUtils.parseJson(data.getString("school_info"),new ZsSchool());
            callback.activity.beyondPercent = data.getString("beyond");
            SchoolDetailActivity.onDetailLoaded(callback.activity);
         }else {
            ToastUtil.showToast(callback.activity.context,object.getString("return_info"));
         }
      }catch (Exception ignored) {}
      // This sits outside the try, so refreshing stops after success, after a non-1000 code and
      // after a parse failure.
      callback.activity.scrollView.onRefreshComplete();
   }
}
