/*
 * Appends one batch of followed schools to SchoolFollowActivity and switches between the list and
 * the empty view. It reads school_list from the nested data JSON and records the last item's
 * follow_id as lastId, which the pull-down handler resets to 0. Every outcome ends by stopping the
 * pull-to-refresh.
 */
package app.school;

import android.view.View;

import app.util.JsonUtils;
import app.util.ToastUtil;

import com.zallano.mobile.R;
import com.zallano.mobile.bean.ZsSchool;

import java.util.List;

import org.json.JSONObject;

public class SchoolFollowLoadTask implements Runnable {
   public final FollowResponseHandler callback;
   public final String json;
   public SchoolFollowLoadTask(FollowResponseHandler callback,String json) {this.callback = callback;this.json = json;}

   @Override
   public void run() {
      try {
         JSONObject object = new JSONObject(json);
         if (object.getInt("return_code") == 1000) {
            JSONObject data = new JSONObject(object.getString("data"));
            List<ZsSchool> schools = JsonUtils.parseJsonList(data.getString("school_list"),new ZsSchool());
            // A null list throws here and falls through to the connection-error toast.
            if (schools.size() > 0) {
               callback.activity.schools.addAll(schools);
               // For a batch whose last follow_id is 37, lastId becomes 37.
               callback.activity.lastId = schools.get(schools.size() - 1).getFollow_id();
               callback.activity.followAdapter.notifyDataSetChanged();
               callback.activity.emptyView.setVisibility(View.GONE);
               callback.activity.listView.setVisibility(View.VISIBLE);
            }else {
               // An empty batch with nothing loaded yet shows the empty view with its message.
               // After earlier batches, it only toasts that there is no more data and keeps the
               // list visible.
               if (callback.activity.schools.size() == 0) {
                  callback.activity.emptyView.setVisibility(View.VISIBLE);
                  callback.activity.listView.setVisibility(View.GONE);
                  callback.activity.emptyView.showEmpty(R.drawable.icon_empty_list,"您没有关注学校");
               }else {
                  ToastUtil.showToast(callback.activity.context, R.string.no_more_data);
               }
            }
         }else {
            ToastUtil.showToast(callback.activity.context,object.getString("return_info"));
         }
      }catch (Exception e) {
         // Any exception, including a JSON error, shows the generic connection-error string.
         ToastUtil.showToast(callback.activity.context, R.string.connect_error);
      }
      callback.activity.scrollView.onRefreshComplete();
   }
}
