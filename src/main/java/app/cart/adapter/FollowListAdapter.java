/*
 * Fills grid cells with a profession's cover thumbnail and name. getView inflates
 * item_profession_cell once per cell and caches the cover and name views in a ViewHolder stored as
 * the tag. On every bind it loads the cover through Glide from ImageUrls.getThumbUrlOf and
 * rewrites the name, so a recycled cell shows the current profession.
 */
package app.cart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zallano.mobile.R;
import com.zallano.mobile.bean.ZsProfession;

import app.util.ImageUrls;

import java.util.List;

/**
 * Grid cells of professions: cover and name.
 */
public class FollowListAdapter extends BaseAdapter {
    public Context context;
    public List<ZsProfession> professions;

    public FollowListAdapter(Context context, List<ZsProfession> professions) {
        this.context = context;
        this.professions = professions;
    }

    @Override
    public int getCount() {
        return professions.size();
    }

    @Override
    public Object getItem(int position) {
        return professions.get(position);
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_profession_cell, parent, false);
            holder.cover = (ImageView) convertView.findViewById(R.id.iv_cover);
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The profession is fetched once and used for both the cover and the name.
        ZsProfession profession = professions.get(position);
        Glide.with(context).load(ImageUrls.getThumbUrlOf(profession.getCover_image())).into(holder.cover);
        holder.name.setText(profession.getName());
        return convertView;
    }

    /**
     * Keeps the two child views so findViewById runs only when a cell is first inflated.
     */
    private class ViewHolder {
        public ImageView cover;
        public TextView name;
    }
}
