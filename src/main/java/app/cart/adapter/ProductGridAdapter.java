/*
 * Fills a product grid with cover thumbnail, name and a MemberPriceView given the regular and
 * member prices. The column count from the constructor sizes each image through
 * ToastUtil.setImageRatio with ratio 1.0, once per inflated cell; views are kept in a ViewHolder
 * tag.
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
import app.util.ToastUtil;

import java.util.List;

/**
 * 商品网格：图片按一行 columns 个的宽度显示为正方形
 */
public class ProductGridAdapter extends BaseAdapter {
    public Context context;
    public List<ProductInfo> products;
    /**
     * Number of grid columns, passed to setImageRatio; it is read only when a cell is inflated, so
     * changing it later leaves existing cells at their old size.
     */
    public int columns;

    public ProductGridAdapter(Context context, List<ProductInfo> products, int columns) {
        this.context = context;
        this.products = products;
        this.columns = columns;
    }

    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public Object getItem(int position) {
        return products.get(position);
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_mall_product_grid, null);
            holder.productImage = (ImageView) convertView.findViewById(R.id.iv_product);
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.priceView = (MemberPriceView) convertView.findViewById(R.id.mp_price);
            // Sizing runs only here, on inflation; recycled cells keep their first size, which
            // holds while columns stays the same.
            ToastUtil.setImageRatio(context, holder.productImage, columns, 1.0);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ProductInfo product = products.get(position);
        holder.name.setText(product.getName());
        // Regular price first, member price second.
        holder.priceView.setPrice(product.getPrice(), product.getPrice_member());
        // Covers load as thumbnails through getThumbUrlOf, as in the bargain list.
        Glide.with(context).load(ImageUrls.getThumbUrlOf(product.getCover_image())).into(holder.productImage);
        return convertView;
    }

    private class ViewHolder {
        public ImageView productImage;
        public TextView name;
        public MemberPriceView priceView;
    }
}
