/*
 * List adapter that shows each CpCompanyArea as one row with its name and address, inflated from
 * item_company_area. It holds the caller's list by reference, so changes to that list appear after
 * notifyDataSetChanged.
 */
package app.shared.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zallano.mobile.R;
import com.zallano.mobile.bean.CpCompanyArea;

import java.util.List;

/**
 * Rows of a company's sites: name and address.
 */
public class AreaAdapter extends BaseAdapter {
    public Context context;
    public List<CpCompanyArea> areas;

    public AreaAdapter(Context context, List<CpCompanyArea> areas) {
        this.context = context;
        this.areas = areas;
    }

    @Override
    public int getCount() {
        return areas.size();
    }

    @Override
    public Object getItem(int position) {
        return areas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled: a non-null convertView is reused, and both texts are overwritten so
        // no old values remain.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_company_area, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(areas.get(position).getName());
        ((TextView) convertView.findViewById(R.id.tv_address)).setText(areas.get(position).getAddress());
        return convertView;
    }
}
