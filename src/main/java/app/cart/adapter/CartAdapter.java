/*
 * Binds a list of ProductInfo cart entries to the rows of an AdapterView, reusing inflated rows
 * through a ViewHolder stored as each row's tag. Each row shows the name, member price, count,
 * optional option text, a selection icon and a thumbnail loaded with Glide. The adapter does not
 * change the cart itself. Select, delete, add and reduce taps are passed by row position to the
 * CartItemListener. Taps on the image, name or price open ProductInfoActivity, and the attach link
 * opens FeedPlusActivity with the item serialized as JSON.
 */
package app.cart.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zallano.mobile.R;
import com.zallano.mobile.activity.mall.FeedPlusActivity;
import com.zallano.mobile.activity.mall.ProductInfoActivity;
import com.zallano.mobile.bean.ProductInfo;
import com.zallano.mobile.view.price.MemberPriceView;

import com.bumptech.glide.Glide;

import app.util.ImageUrls;

import java.util.ArrayList;
import java.util.List;

public class CartAdapter extends BaseAdapter {

    public Context context;
    /**
     * Replaced by both the constructor and setItems; a null list passed to either makes getCount
     * and getView throw.
     */
    public List<ProductInfo> items = new ArrayList<>();
    /**
     * Called directly by four row click handlers with no null check, so it must be set before
     * those controls are tapped.
     */
    public CartItemListener listener;

    /**
     * Only swaps the list reference; rows show the new data only after notifyDataSetChanged is
     * called or the view redraws.
     */
    public void setItems(List<ProductInfo> items) {
        this.items = items;
    }

    public CartAdapter(Context context, List<ProductInfo> items, CartItemListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // Read fresh on each call, so the row count always follows the current list reference.
        return items.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means no row is available for reuse. The layout is inflated once, and
        // every child lookup is cached in a ViewHolder attached as the tag, so reused rows skip
        // findViewById.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_mall_cart, null);
            viewHolder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.priceView = (MemberPriceView) convertView.findViewById(R.id.mp_price);
            viewHolder.countText = (TextView) convertView.findViewById(R.id.tv_count);
            viewHolder.reduceButton = (Button) convertView.findViewById(R.id.btn_reduce);
            viewHolder.addButton = (Button) convertView.findViewById(R.id.btn_add);
            viewHolder.optionText = (TextView) convertView.findViewById(R.id.tv_option);
            viewHolder.deleteImage = (ImageView) convertView.findViewById(R.id.btn_delete);
            viewHolder.productImage = (ImageView) convertView.findViewById(R.id.iv_product);
            viewHolder.selectImage = (ImageView) convertView.findViewById(R.id.iv_select);
            viewHolder.attachEditText = (TextView) convertView.findViewById(R.id.tv_attach_edit);
            convertView.setTag(viewHolder);
        } else {
            // A recycled row still carries the holder set when it was inflated, so its cached
            // views match this layout.
            viewHolder = (ViewHolder)convertView.getTag();
        }
        // Every field is rebound on each call, because a recycled row still shows the previous
        // item's values until overwritten.
        viewHolder.nameText.setText(items.get(position).getName());
        viewHolder.priceView.setPrice(items.get(position).getPrice(), items.get(position).getPrice_member());
        viewHolder.countText.setText(""+items.get(position).getCount());
        // Shown only when the option text is non-null and non-empty; GONE also removes its space.
        // Both branches are needed because a recycled row may have been visible.
        if (items.get(position).getOptionSelect() != null && !items.get(position).getOptionSelect().equals("")) {
            viewHolder.optionText.setVisibility(View.VISIBLE);
            viewHolder.optionText.setText(items.get(position).getOptionSelect());
        } else {
            viewHolder.optionText.setVisibility(View.GONE);
        }
        // The icon only mirrors isCart_select. Tapping it notifies the listener, so the icon
        // changes only after the owner updates the item and the row is rebound.
        if (items.get(position).isCart_select()) {
            viewHolder.selectImage.setImageResource(R.drawable.icon_check_select);
        } else {
            viewHolder.selectImage.setImageResource(R.drawable.icon_check_normal);
        }

        // The edit link appears only for a positive attach id; an id of 0 or below hides it.
        if (items.get(position).getAttach_id() > 0) {
            viewHolder.attachEditText.setVisibility(View.VISIBLE);
        } else {
            viewHolder.attachEditText.setVisibility(View.GONE);
        }

        // The thumbnail address is derived from the cover image by ImageUrls.getThumbUrlOf and
        // loaded asynchronously into the cached ImageView.
        Glide.with(context).load(ImageUrls.getThumbUrlOf(items.get(position).getCover_image())).into(viewHolder.productImage);
        // Listeners are reassigned on every bind, and each one captures this bind's position, so a
        // recycled row reports its current index rather than the index it was created for.
        viewHolder.deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onDeleteClick(position);
            }
        });
        viewHolder.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onAddClick(position);
            }
        });
        viewHolder.reduceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onReduceClick(position);
            }
        });
        viewHolder.selectImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onSelectClick(position);
            }
        });
        viewHolder.productImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The product screen receives the item's id under the extra key "id"; the name and
                // price handlers below do the same.
                Intent intent = new Intent(context, ProductInfoActivity.class);
                intent.putExtra("id", items.get(position).getId());
                context.startActivity(intent);
            }
        });
        viewHolder.attachEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, FeedPlusActivity.class);
                // The whole ProductInfo is serialized with Gson and passed under "edit_feed".
                intent.putExtra("edit_feed", new Gson().toJson(items.get(position)));
                context.startActivity(intent);
            }
        });
        viewHolder.nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ProductInfoActivity.class);
                intent.putExtra("id", items.get(position).getId());
                context.startActivity(intent);
            }
        });
        viewHolder.priceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ProductInfoActivity.class);
                intent.putExtra("id", items.get(position).getId());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Holds the looked-up child views of one inflated row so rebinding needs no further searches.
     */
    private class ViewHolder {
        public TextView nameText;
        public MemberPriceView priceView;
        public TextView optionText;
        public TextView countText;
        public Button reduceButton;
        public Button addButton;
        public ImageView productImage;
        public TextView attachEditText;
        public ImageView deleteImage;
        public ImageView selectImage;
    }

    /**
     * Implemented by the screen that owns the cart; each method receives an index into items as it
     * stood when the row was bound.
     */
    public interface  CartItemListener {
        void onSelectClick(int position);
        void onDeleteClick(int position);
        void onReduceClick(int position);
        void onAddClick(int position);
    }
}
