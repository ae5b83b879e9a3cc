/*
 * Fills grid cells with a category icon and name. getIcon supplies a resource id that goes
 * straight to setImageResource, so no image loading happens here, unlike the adapters that go
 * through Glide. Each cell is inflated once, and its views are cached in a ViewHolder kept as the
 * view tag.
 */
package app.cart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallano.mobile.R;
import com.zallano.mobile.bean.MallCategory;

import java.util.List;

/**
 * 商品分类网格：图标与名称
 */
public class CategoryGridAdapter extends BaseAdapter {
    public Context context;
    public List<MallCategory> categories;

    public CategoryGridAdapter(Context context, List<MallCategory> categories) {
        this.context = context;
        this.categories = categories;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_mall_category_grid, null);
            holder.icon = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // getIcon must return a valid drawable resource id, because setImageResource looks it up
        // in the app's resources.
        holder.icon.setImageResource(categories.get(position).getIcon());
        holder.name.setText(categories.get(position).getName());
        return convertView;
    }

    /**
     * Holds the icon and name views of one cell so recycled cells skip findViewById.
     */
    private class ViewHolder {
        public ImageView icon;
        public TextView name;
    }
}
