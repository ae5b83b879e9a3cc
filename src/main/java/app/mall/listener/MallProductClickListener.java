/*
 * Opens product detail for a tapped row of any product list, given the context and list at
 * construction.
 */
package app.mall.listener;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.zallano.mobile.bean.ProductInfo;

import java.util.List;

import app.util.IntentNavigator;

/***************************************************
 * ClassName: MallProductClickListener
 * Description: 商品列表点击，进入商品详情
 ***************************************************/
public class MallProductClickListener implements AdapterView.OnItemClickListener {

    // FIELDS
    public final Context context;
    /**
     * The caller's list reference is kept, so in-place additions to that list are visible here
     * without rebuilding the listener.
     */
    public final List<ProductInfo> products;

    public MallProductClickListener(Context context, List<ProductInfo> products) {
        this.context = context;
        this.products = products;
    }

    // EVENT
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes products directly, so it must match the adapter's row order.
        IntentNavigator.openProductDetail(context, products.get(position).getPid());
    }
}
