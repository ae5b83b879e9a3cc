/*
 * Lists place search results as PoiItem rows with title and snippet text and a check icon on the
 * one selected row. The list and the selection live in fields the caller replaces through setItems
 * and setSelectedPosition; neither setter refreshes the list, so notifyDataSetChanged has to
 * follow them before the rows change.
 */
package app.cart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.zallano.mobile.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Nearby places: title and address; the selected row shows a check mark.
 */
public class PoiAdapter extends BaseAdapter {
    public Context context;
    /**
     * Starts empty so getCount works before the first setItems call.
     */
    public List<PoiItem> items = new ArrayList<>();
    /**
     * -1 means nothing is selected, since no row position equals it.
     */
    public int selectedPosition = -1;

    public PoiAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<PoiItem> items) {
        // Keeps the given list itself; a null list would make getCount throw.
        this.items = items;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_poi, parent, false);
            holder.titleText = (TextView) convertView.findViewById(R.id.tv_title);
            holder.addressText = (TextView) convertView.findViewById(R.id.tv_address);
            holder.checkImage = (ImageView) convertView.findViewById(R.id.iv_check);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        PoiItem item = items.get(position);
        holder.titleText.setText(item.getTitle());
        holder.addressText.setText(item.getSnippet());
        // Every row gets one of the two icons on each bind, so a reused row never keeps an old
        // check.
        holder.checkImage.setImageResource(position == selectedPosition
                ? R.drawable.icon_check_select : R.drawable.icon_check_normal);
        return convertView;
    }

    private class ViewHolder {
        public TextView titleText;
        public TextView addressText;
        public ImageView checkImage;
    }
}
