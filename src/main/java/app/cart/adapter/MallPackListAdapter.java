/*
 * Fills gift pack rows with title, price, description and cover image, keeping each row's views in
 * a ViewHolder tag. Unlike the bargain and product lists, the cover path is not passed through
 * ImageUrls; it is appended to a fixed host prefix.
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
import com.zallano.mobile.bean.MallPack;
import com.zallano.mobile.view.price.PriceView;

import java.util.List;

/**
 * 热销礼包列表：封面、名称、价格、简介
 */
public class MallPackListAdapter extends BaseAdapter {
    public Context context;
    public List<MallPack> packs;

    public MallPackListAdapter(Context context, List<MallPack> packs) {
        this.context = context;
        this.packs = packs;
    }

    @Override
    public int getCount() {
        return packs.size();
    }

    @Override
    public Object getItem(int position) {
        return packs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A holder is made once per inflated row; recycled rows take it from the tag, so the four
        // lookups run only on inflation.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_mall_pack, null);
            holder.cover = (ImageView) convertView.findViewById(R.id.iv_cover);
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.priceView = (PriceView) convertView.findViewById(R.id.pv_price);
            holder.desc = (TextView) convertView.findViewById(R.id.tv_desc);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.title.setText(packs.get(position).getTitle());
        // Only the pack price is given; 0 fills the second slot, which MallBargainAdapter uses for
        // the regular price.
        holder.priceView.setPrice(packs.get(position).getPrice(), 0);
        // Title, price, description and cover are all set on each bind, so a recycled row shows
        // nothing of its previous pack.
        holder.desc.setText(packs.get(position).getDescription());
        // 礼包图片与礼包商品图片同在商城静态域名下
        Glide.with(context).load("http://static.mall.example/" + packs.get(position).getCover_image()).into(holder.cover);
        return convertView;
    }

    private class ViewHolder {
        public ImageView cover;
        public TextView title;
        public PriceView priceView;
        public TextView desc;
    }
}
