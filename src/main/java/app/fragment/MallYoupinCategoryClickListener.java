/*
 * Opens the mall product list for the tapped category, passing that category's cid to
 * IntentNavigator.
 */
package app.fragment;

import android.view.View;
import android.widget.AdapterView;

import app.util.IntentNavigator;

/***************************************************
 * ClassName: MallYoupinCategoryClickListener
 * Description: 商城首页-商品分类点击
 ***************************************************/
public class MallYoupinCategoryClickListener implements AdapterView.OnItemClickListener {

    // FIELDS
    public final MallFragment fragment;

    public MallYoupinCategoryClickListener(MallFragment fragment) {
        this.fragment = fragment;
    }

    // EVENT
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes fragment.categories directly, so the tapped row must line up with that
        // list's order.
        IntentNavigator.openMallProductList(fragment.context, fragment.categories.get(position).getCid());
    }
}
