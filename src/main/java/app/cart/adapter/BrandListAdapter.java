/*
 * Binds each MallIndexBrand to a row that shows its logo thumbnail, name and description. getCount
 * reads the size of the caller's brands list on each call. getView inflates a row only once and
 * caches its child views in a ViewHolder stored as the view tag. It rewrites all three fields on
 * every bind, so a recycled row never keeps a previous brand's data.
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
import com.zallano.mobile.bean.MallIndexBrand;

import app.util.ImageUrls;

import java.util.List;

/**
 * 品牌专区：品牌标志、名称、简介
 */
public class BrandListAdapter extends BaseAdapter {
    public Context context;
    public List<MallIndexBrand> brands;

    public BrandListAdapter(Context context, List<MallIndexBrand> brands) {
        this.context = context;
        this.brands = brands;
    }

    @Override
    public int getCount() {
        return brands.size();
    }

    @Override
    public Object getItem(int position) {
        return brands.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh row has its views looked up once; a recycled row carries its ViewHolder in the
        // tag set below.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_mall_brand, null);
            holder.logo = (ImageView) convertView.findViewById(R.id.iv_logo);
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.desc = (TextView) convertView.findViewById(R.id.tv_desc);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.name.setText(brands.get(position).getName());
        holder.desc.setText(brands.get(position).getDescription());
        Glide.with(context).load(ImageUrls.getThumbUrlOf(brands.get(position).getLogo())).into(holder.logo);
        return convertView;
    }

    /**
     * Caches the three child views so findViewById runs only when a row is first inflated.
     */
    private class ViewHolder {
        public ImageView logo;
        public TextView name;
        public TextView desc;
    }
}
