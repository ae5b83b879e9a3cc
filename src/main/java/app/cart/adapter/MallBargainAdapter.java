/*
 * Fills bargain product rows, each showing the cover thumbnail, the name and a PriceView given the
 * bargain price and the regular price. Views are found once per inflated row and kept in a
 * ViewHolder stored as the row's tag, so later binds only reset text, price and image.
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
import com.zallano.mobile.bean.MallBargain;
import com.zallano.mobile.view.price.PriceView;

import app.util.ImageUrls;

import java.util.List;

/**
 * 砍价商品列表：封面、名称、砍后价与原价
 */
public class MallBargainAdapter extends BaseAdapter {
    public Context context;
    public List<MallBargain> bargains;

    public MallBargainAdapter(Context context, List<MallBargain> bargains) {
        this.context = context;
        this.bargains = bargains;
    }

    @Override
    public int getCount() {
        return bargains.size();
    }

    @Override
    public Object getItem(int position) {
        return bargains.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means a fresh row; otherwise the tag set below is the holder, which
        // works because every row comes from the same layout.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_mall_bargain, null);
            holder.cover = (ImageView) convertView.findViewById(R.id.iv_cover);
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.priceView = (PriceView) convertView.findViewById(R.id.pv_price);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.name.setText(bargains.get(position).getName());
        // Bargain price is passed first, then the regular price.
        holder.priceView.setPrice(bargains.get(position).getPrice_bargain(), bargains.get(position).getPrice());
        // The cover path becomes a thumbnail URL through ImageUrls.getThumbUrlOf before Glide
        // loads it.
        Glide.with(context).load(ImageUrls.getThumbUrlOf(bargains.get(position).getCover_image())).into(holder.cover);
        return convertView;
    }

    private class ViewHolder {
        public ImageView cover;
        public TextView name;
        public PriceView priceView;
    }
}
