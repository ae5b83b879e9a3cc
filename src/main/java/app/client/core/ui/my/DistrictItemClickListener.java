package app.client.core.ui.my;

import android.view.View;
import android.widget.AdapterView;

import com.zallano.mobile.activity.my.ChooseDistrictActivity;
import com.zallano.mobile.bean.DistrictItem;

/**
 * A district (or a city when is_city is set) is returned; a province or city loads the level
 * below it. The list has one header row, so the position is one ahead of districts.
 */
public class DistrictItemClickListener implements AdapterView.OnItemClickListener {
    public final ChooseDistrictActivity activity;

    public DistrictItemClickListener(ChooseDistrictActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        DistrictItem item = activity.districts.get(i - 1);
        activity.cityCode = item.getCity_code();
        if (item.getLevel() >= 3 || (activity.isCity && item.getLevel() == 2)) {
            activity.districtId = item.getId();
            activity.districtName = item.getDistrict_name();
            activity.districtCode = item.getDistrict_code();
            ChooseDistrictActivity.returnSelection(activity);
        } else {
            activity.parentId = item.getId();
            ChooseDistrictActivity.reloadDistricts(activity);
        }
    }
}
