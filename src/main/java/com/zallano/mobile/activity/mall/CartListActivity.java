/*
 * Shows the cart stored in AppPreferences and keeps the total of selected items in step with it.
 * The list is read once in onCreate and shared with CartAdapter, and CartItemClickListener
 * receives the activity. After a change, saveCart writes that same list back to preferences,
 * refreshes the adapter and recomputes the total.
 */
package com.zallano.mobile.activity.mall;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.cart.adapter.CartAdapter;
import app.mall.listener.CartItemClickListener;
import app.social.AppPreferences;
import app.ui.BaseActivity;

import com.zallano.mobile.R;
import com.zallano.mobile.bean.ProductInfo;

import java.util.List;

/**
 * 购物车：本地保存的商品，可选择、增减数量、删除，底部显示已选商品合计
 */
public class CartListActivity extends BaseActivity {

    public Context context;
    /**
     * Loaded once in onCreate. saveCart stores this same list object back, so edits must be made
     * to it in place.
     */
    public List<ProductInfo> cartList;
    public CartAdapter adapter;
    public ListView listView;
    public TextView emptyText;
    public TextView totalText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart_list);
        initBase();
        context = this;
        cartList = AppPreferences.getInstance().getCartList();
        listView = (ListView) findViewById(R.id.lv_cart);
        emptyText = (TextView) findViewById(R.id.tv_empty);
        totalText = (TextView) findViewById(R.id.tv_total);
        adapter = new CartAdapter(context, cartList, new CartItemClickListener(this));
        listView.setAdapter(adapter);
        updateTotal(this);
    }

    /**
     * 供监听与回调类调用
     */

    //保存购物车并刷新列表与合计
    public static void saveCart(CartListActivity activity) {
        AppPreferences.getInstance().setCartList(activity.cartList);
        activity.adapter.notifyDataSetChanged();
        updateTotal(activity);
    }

    public static void updateTotal(CartListActivity activity) {
        // Adds price times count for selected items only. For example, selected items at 12.5 × 2
        // and 3 × 1 give 28.0, shown as 28.00. Unselected items add nothing.
        double total = 0;
        for (ProductInfo item : activity.cartList) {
            if (item.isCart_select()) {
                total += item.getPrice() * item.getCount();
            }
        }
        activity.totalText.setText(String.format("合计：¥%.2f", total));
        // An empty cart hides the list and shows the empty text. Any item, selected or not, keeps
        // the list visible.
        activity.listView.setVisibility(activity.cartList.size() > 0 ? View.VISIBLE : View.GONE);
        activity.emptyText.setVisibility(activity.cartList.size() > 0 ? View.GONE : View.VISIBLE);
    }
}
