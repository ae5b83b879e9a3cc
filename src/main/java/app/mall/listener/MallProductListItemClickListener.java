/*
 * Switches the product list to the category tapped in the category panel: it empties the current
 * results, restarts paging, drops any search keyword, loads the chosen category and closes the
 * panel.
 */
package app.mall.listener;

import android.view.View;
import android.widget.AdapterView;

import com.zallano.mobile.activity.mall.MallProductListActivity;

/***************************************************
 * ClassName: MallProductListItemClickListener
 * Description: 商城产品分类-点击事件
 ***************************************************/
public class MallProductListItemClickListener implements AdapterView.OnItemClickListener {

    // FIELDS
    public final MallProductListActivity activity;

    public MallProductListItemClickListener(MallProductListActivity activity) {
        this.activity = activity;
    }

    // EVENT
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // State is reset before loadProducts so the request starts at page 0 with only the new cid
        // and no leftover keyword, and items from the previous category are not mixed into the new
        // results.
        activity.products.clear();
        activity.adapter.notifyDataSetChanged();
        activity.page = 0;
        activity.keyword = "";
        activity.cid = activity.categories.get(position).getCid();
        MallProductListActivity.refreshCategoryView(activity);
        MallProductListActivity.loadProducts(activity);
        MallProductListActivity.hideCategoryPanel(activity);
    }
}
