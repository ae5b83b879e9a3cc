/*
 * Turns a city-list reply into the three lists CityChooseActivity shows: provinces, hot cities and
 * location cities. It then redraws each adapter. Codes other than 1000 toast return_info and leave
 * the lists untouched.
 */
package app.activity.listener;

import com.zallano.mobile.bean.DistrictItem;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonUtils;
import app.util.ToastUtil;

public class CityListTask implements Runnable {

    public final CityListCallback owner;
    public final String json;

    public CityListTask(CityListCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject allObject = new JSONObject(json);
            if (allObject.getInt("return_code") == 1000) {
                JSONObject dataObject = new JSONObject(allObject.getString("data"));
                // All three lists are parsed before any activity list is cleared. A missing key
                // makes getString throw into the catch, so the previously shown lists stay intact.
                List<DistrictItem> provinces = JsonUtils.parseJsonList(dataObject.getString("province_list"), new DistrictItem());
                List<DistrictItem> hotCities = JsonUtils.parseJsonList(dataObject.getString("hot_list"), new DistrictItem());
                List<DistrictItem> locationCities = JsonUtils.parseJsonList(dataObject.getString("location_list"), new DistrictItem());
                // The lists are refilled in place, so the activity fields that the click listeners
                // index by position remain the same objects.
                owner.activity.provinces.clear();
                owner.activity.provinces.addAll(provinces);
                owner.activity.hotCities.clear();
                owner.activity.hotCities.addAll(hotCities);
                owner.activity.locationCities.clear();
                owner.activity.locationCities.addAll(locationCities);
                owner.activity.provinceAdapter.notifyDataSetChanged();
                owner.activity.hotAdapter.notifyDataSetChanged();
                owner.activity.locationAdapter.notifyDataSetChanged();
            } else {
                ToastUtil.showToast(owner.activity.context, allObject.getString("return_info"));
            }
        } catch (Exception e) {
            // malformed responses are ignored
        }
        // Runs after success, error code or parse failure alike, so the refresh spinner stops in
        // every case.
        owner.activity.scrollWrap.onRefreshComplete();
    }
}
