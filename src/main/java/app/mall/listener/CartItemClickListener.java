/*
 * Applies cart row actions (select toggle, delete, decrement, increment) to activity.cartList in
 * place and persists each change through CartListActivity.saveCart.
 */
package app.mall.listener;

import com.zallano.mobile.activity.mall.CartListActivity;
import com.zallano.mobile.bean.ProductInfo;

import app.cart.adapter.CartAdapter;

/***************************************************
 * ClassName: CartItemClickListener
 * Description: 购物车-选择、删除、减少、增加
 ***************************************************/
public class CartItemClickListener implements CartAdapter.CartItemListener {

    // FIELDS
    public final CartListActivity activity;

    public CartItemClickListener(CartListActivity activity) {
        this.activity = activity;
    }

    // EVENT
    @Override
    public void onSelectClick(int position) {
        ProductInfo item = activity.cartList.get(position);
        item.setCart_select(!item.isCart_select());
        // Every change is saved at once; nothing is batched between taps.
        CartListActivity.saveCart(activity);
    }

    @Override
    public void onDeleteClick(int position) {
        // Removal shifts later items down by one, so a position captured earlier for a later row
        // now points one item further.
        activity.cartList.remove(position);
        CartListActivity.saveCart(activity);
    }

    @Override
    public void onReduceClick(int position) {
        // A count of 1 is left unchanged and nothing is saved; for example 2 becomes 1, then
        // further taps do nothing.
        ProductInfo item = activity.cartList.get(position);
        // 至少保留一件，删除用删除按钮
        if (item.getCount() > 1) {
            item.setCount(item.getCount() - 1);
            CartListActivity.saveCart(activity);
        }
    }

    @Override
    public void onAddClick(int position) {
        ProductInfo item = activity.cartList.get(position);
        // The count grows by one with no upper limit applied here, for example 3 becomes 4.
        item.setCount(item.getCount() + 1);
        CartListActivity.saveCart(activity);
    }
}
