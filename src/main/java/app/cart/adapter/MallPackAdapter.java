/*
 * Shows the products of a pack as list rows, inflating each row once and reusing it through a
 * ViewHolder kept in the view's tag. Each bind writes the name with the weight in brackets before
 * the title, the origin price, the description, a spec line and the cover image.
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
import com.zallano.mobile.bean.MallPackProduct;
import com.zallano.mobile.view.price.PriceView;

import java.util.List;

public class MallPackAdapter extends BaseAdapter {
    public Context context;
    public List<MallPackProduct> packProducts = null;

    public MallPackAdapter(Context context, List<MallPackProduct> packProducts) {
        this.context = context;
        this.packProducts = packProducts;
    }

    @Override
    public int getCount() {
        // packProducts must not be null. getItem returns null and getItemId returns 0 for every
        // row.
        return packProducts.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_mall_pack_product, null);
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.priceView = convertView.findViewById(R.id.pv_price);
            holder.productImage = (ImageView) convertView.findViewById(R.id.iv_product);
            holder.recommendText = convertView.findViewById(R.id.tv_recommend);
            holder.specText = convertView.findViewById(R.id.tv_spec);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Example: weight "500g" and title "Tea" give "【500g】Tea".
        holder.name.setText("【" + packProducts.get(position).getWeight() + "】" + packProducts.get(position).getTitle());
        holder.priceView.setPrice(packProducts.get(position).getPrice_origin(), 0);
        holder.recommendText.setText(packProducts.get(position).getDescription());
        holder.specText.setText("规格：" + packProducts.get(position).getSpecification());
        // The cover path is appended straight to a fixed static host, unlike the thumbnail URLs
        // used elsewhere; for example, "p/1.jpg" loads from the host followed by "p/1.jpg".
        Glide.with(context).load("http://static.mall.example/" + packProducts.get(position).getCover_image()).into(holder.productImage);

        return convertView;
    }

    /**
     * Caches the subviews looked up once per inflated row.
     */
    private class ViewHolder {
        public ImageView productImage;
        public TextView name;
        public PriceView priceView;
        public TextView specText;
        public TextView recommendText;
    }
}
