/*
 * Binds UserAddress items to rows with contact name, phone and a combined address line, caching
 * the three text views in a ViewHolder set as the row tag. Every field is rewritten on each bind
 * from the item at that position in the shared list.
 */
package app.client.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zallano.mobile.R;
import com.zallano.mobile.bean.UserAddress;

import java.util.List;

/**
 * Address rows: contact, phone, district and street.
 */
public class AddressAdapter extends BaseAdapter {
    public Context context;
    public List<UserAddress> addresses;

    public AddressAdapter(Context context, List<UserAddress> addresses) {
        this.context = context;
        this.addresses = addresses;
    }

    @Override
    public int getCount() {
        return addresses.size();
    }

    @Override
    public Object getItem(int position) {
        return addresses.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, not an address id, so callers needing the address must go
        // through getItem.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Lookups happen only when a row is first inflated; recycled rows reuse the holder stored
        // in their tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_address, parent, false);
            holder.name = (TextView) convertView.findViewById(R.id.tv_ct_name);
            holder.tel = (TextView) convertView.findViewById(R.id.tv_ct_tel);
            holder.address = (TextView) convertView.findViewById(R.id.tv_address);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        UserAddress address = addresses.get(position);
        holder.name.setText(address.getContact_name());
        holder.tel.setText(address.getContact_tel());
        // Joins district name and street detail with one space, so "District A" and "No. 5 Road"
        // become "District A No. 5 Road".
        holder.address.setText(address.getDistrict_name() + " " + address.getAddress_detail());
        return convertView;
    }

    private class ViewHolder {
        public TextView name;
        public TextView tel;
        public TextView address;
    }
}
