/*
 * Feeds a list widget one text row per DistrictItem, showing its district name. Each getView reads
 * the shared list at that position, so the list the caller passed in is the one shown.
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
 * Province rows of the city picker; a row opens the province's cities.
 */
public class ProvinceAdapter extends BaseAdapter {
    public Context context;
    public List<DistrictItem> provinces;

    public ProvinceAdapter(Context context, List<DistrictItem> provinces) {
        this.context = context;
        this.provinces = provinces;
    }

    @Override
    public int getCount() {
        return provinces.size();
    }

    @Override
    public Object getItem(int position) {
        return provinces.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so an id does not follow a province when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is and only its text is replaced. With no holder cached, the
        // TextView is looked up again on every bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_province, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(provinces.get(position).getDistrict_name());
        return convertView;
    }
}
