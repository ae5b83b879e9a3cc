/*
 * Picking a hot city finishes CityChooseActivity with that city's code and name. The city's parent
 * id becomes the chosen province, and the province name is looked up in the loaded province list.
 */
package app.activity.listener;

import android.view.View;
import android.widget.AdapterView;

import com.zallano.mobile.activity.common.CityChooseActivity;
import com.zallano.mobile.bean.DistrictItem;

public class HotCityClickListener implements AdapterView.OnItemClickListener {

    public final CityChooseActivity activity;

    public HotCityClickListener(CityChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DistrictItem city = activity.hotCities.get(position);
        activity.provinceId = city.getParent_id();
        // Reset first, so the name stays null when the parent is not among the loaded provinces.
        // If several provinces match, the last match wins because the loop does not stop.
        activity.provinceName = null;
        for (DistrictItem province : activity.provinces) {
            if (province.getId() == city.getParent_id()) {
                activity.provinceName = province.getDistrict_name();
            }
        }
        CityChooseActivity.finishWithCity(activity, city.getCity_code(), city.getDistrict_name());
    }

}
