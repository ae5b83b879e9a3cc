/*
 * Shows the district name of each DistrictItem in a grid cell of the city picker. getView inflates
 * a cell only when no recycled view is given. It looks up the name TextView on every call instead
 * of caching it in a holder.
 */
package app.cart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zallano.mobile.R;
import com.zallano.mobile.bean.DistrictItem;

import java.util.List;

/**
 * City cells (hot and located cities) of the city picker.
 */
public class CityGridAdapter extends BaseAdapter {
    public Context context;
    public List<DistrictItem> cities;
    public boolean showShop = false;

    public CityGridAdapter(Context context, List<DistrictItem> cities) {
        this.context = context;
        this.cities = cities;
    }

    public void setShowShop(boolean showShop) {
        this.showShop = showShop;
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public Object getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_city_grid, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(cities.get(position).getDistrict_name());
        return convertView;
    }
}
