/*
 * Shows home-page category blocks with a cover thumbnail, name and description, and opens the
 * product list of the tapped category. getView binds the three fields and sets a click listener on
 * the whole row. That listener passes the context and the category's cid to
 * IntentNavigator.openMallProductList. Rows are inflated once and recycled through a ViewHolder
 * stored in the view tag.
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
import com.zallano.mobile.bean.MallHomeCate;

import app.util.ImageUrls;
import app.util.IntentNavigator;

import java.util.List;

/**
 * 首页分类板块：封面、名称、简介，点击进入该分类的商品列表
 */
public class CategoryListAdapter extends BaseAdapter {
    public Context context;
    public List<MallHomeCate> homeCates;

    public CategoryListAdapter(Context context, List<MallHomeCate> homeCates) {
        this.context = context;
        this.homeCates = homeCates;
    }

    @Override
    public int getCount() {
        return homeCates.size();
    }

    @Override
    public Object getItem(int position) {
        return homeCates.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * position is final so the anonymous click listener below can capture it.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_mall_home_cate, null);
            holder.cover = (ImageView) convertView.findViewById(R.id.iv_cover);
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.desc = (TextView) convertView.findViewById(R.id.tv_desc);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.name.setText(homeCates.get(position).getName());
        holder.desc.setText(homeCates.get(position).getDescription());
        Glide.with(context).load(ImageUrls.getThumbUrlOf(homeCates.get(position).getCover_image())).into(holder.cover);
        // A new listener is set on every bind because a recycled row must open the category now at
        // this position, not the one it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // homeCates is read when the tap happens, so the cid comes from whatever item sits
                // at this index at click time.
                IntentNavigator.openMallProductList(context, homeCates.get(position).getCid());
            }
        });
        return convertView;
    }

    private class ViewHolder {
        public ImageView cover;
        public TextView name;
        public TextView desc;
    }
}
