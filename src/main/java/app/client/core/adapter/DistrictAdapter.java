/*
 * Binds DistrictItem entries to single-text rows showing the district name. The TextView is cached
 * in a ViewHolder set as the row tag, so recycled rows skip the lookup.
 */
package app.client.core.adapter;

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
 * District rows: the name.
 */
public class DistrictAdapter extends BaseAdapter {
    public Context context;
    public List<DistrictItem> districts;

    public DistrictAdapter(Context context, List<DistrictItem> districts) {
        this.context = context;
        this.districts = districts;
    }

    @Override
    public int getCount() {
        return districts.size();
    }

    @Override
    public Object getItem(int position) {
        return districts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it does not stay with a district when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh row is inflated and tagged with its holder, and a recycled one is read back
        // through the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_district, parent, false);
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.name.setText(districts.get(position).getDistrict_name());
        return convertView;
    }

    private class ViewHolder {
        public TextView name;
    }
}
