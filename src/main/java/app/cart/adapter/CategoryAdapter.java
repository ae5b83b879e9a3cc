/*
 * Lists profession categories and highlights one selected row. selectedPosition starts at 0, so
 * the first item is highlighted until setSelectedPosition changes it. That setter calls
 * notifyDataSetChanged, so the visible rows redraw with the new colours. getView sets both the
 * background and the text colour on every bind, because a recycled row would otherwise keep the
 * look of the row it last showed.
 */
package app.cart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zallano.mobile.R;
import com.zallano.mobile.bean.ZsSelectionItem;

import java.util.List;

/**
 * Profession categories on the left of the profession tab. The selected row is drawn on white with
 * the main colour; an item with an empty name stands for all categories.
 */
public class CategoryAdapter extends BaseAdapter {
    public Context context;
    public List<ZsSelectionItem> categories;
    /**
     * Index into categories of the highlighted row; nothing checks it against the list size, so a
     * value past the end highlights no row.
     */
    public int selectedPosition = 0;

    public CategoryAdapter(Context context, List<ZsSelectionItem> categories) {
        this.context = context;
        this.categories = categories;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Object getItem(int position) {
        return categories.get(position);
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_main_category, parent, false);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String name = categories.get(position).getName();
        // A null or empty name shows the fixed label "全部" instead of a blank cell.
        holder.nameText.setText(name == null || name.equals("") ? "全部" : name);
        // With position 2 selected, row 2 gets a white background and main-colour text, and every
        // other row gets the bg background and font-colour text.
        if (position == selectedPosition) {
            convertView.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.nameText.setTextColor(context.getResources().getColor(R.color.main));
        } else {
            convertView.setBackgroundColor(context.getResources().getColor(R.color.bg));
            holder.nameText.setTextColor(context.getResources().getColor(R.color.font));
        }
        return convertView;
    }

    private class ViewHolder {
        public TextView nameText;
    }
}
