/*
 * Picking a province records it on CityChooseActivity and opens ChooseDistrictActivity to choose a
 * city inside it. The pick comes back under the REQUEST_CITY request code.
 */
package app.activity.listener;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zallano.mobile.activity.common.CityChooseActivity;
import com.zallano.mobile.activity.my.ChooseDistrictActivity;
import com.zallano.mobile.bean.DistrictItem;

public class ProvinceClickListener implements AdapterView.OnItemClickListener {

    public final CityChooseActivity activity;

    public ProvinceClickListener(CityChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DistrictItem province = activity.provinces.get(position);
        // These are the same province fields that the hot and location city pickers fill, set here
        // before the district screen opens.
        activity.provinceId = province.getId();
        activity.provinceName = province.getDistrict_name();
        Intent intent = new Intent(activity.context, ChooseDistrictActivity.class);
        // parent_id carries the province id. is_city is always true here, and all_city is copied
        // from the activity's own flag.
        intent.putExtra("parent_id", province.getId());
        intent.putExtra("is_city", true);
        intent.putExtra("all_city", activity.allCity);
        activity.startActivityForResult(intent, CityChooseActivity.REQUEST_CITY);
    }

}
