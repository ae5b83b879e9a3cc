/*
 * Shows products as list rows with name, thumbnail, price and member price, sold count and a brand
 * tag, inflating each row once and reusing it through a ViewHolder kept in the view's tag.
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
import com.zallano.mobile.bean.ProductInfo;
import com.zallano.mobile.view.price.MemberPriceView;

import app.util.ImageUrls;

import java.util.ArrayList;
import java.util.List;

public class ProductListAdapter extends BaseAdapter {
    public Context context;
    /**
     * The empty list is replaced by the constructor argument, so a null argument makes getCount
     * fail.
     */
    public List<ProductInfo> products = new ArrayList<>();

    public ProductListAdapter(Context context, List<ProductInfo> products) {
        this.context = context;
        this.products = products;
    }

    @Override
    public int getCount() {
        return products.size();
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
                    R.layout.item_mall_prolist, null);
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.priceView = convertView.findViewById(R.id.mp_price);
            holder.sellNum = (TextView) convertView.findViewById(R.id.tv_sell_num);
            holder.productImage = (ImageView) convertView.findViewById(R.id.iv_product);
            holder.brand = convertView.findViewById(R.id.tv_brand);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.name.setText(products.get(position).getName());

        // Loads the thumbnail URL built from the cover path.
        Glide.with(context)
                .load(ImageUrls.getThumbUrlOf(products.get(position).getCover_image()))
                .into(holder.productImage);

        holder.priceView.setPrice(products.get(position).getPrice(),
                products.get(position).getPrice_member());

        // Example: sell_num 12 shows "已售12".
        holder.sellNum.setText("已售" + products.get(position).getSell_num());

        // The brand tag shows only for brand_id 1; any other id hides it, which also resets
        // recycled rows.
        if (products.get(position).getBrand_id() == 1) {
            holder.brand.setVisibility(View.VISIBLE);
        } else {
            holder.brand.setVisibility(View.GONE);
        }

        return convertView;
    }

    private class ViewHolder {
        public ImageView productImage;
        public TextView name;
        public MemberPriceView priceView;
        public TextView sellNum;
        public TextView brand;
    }
}
