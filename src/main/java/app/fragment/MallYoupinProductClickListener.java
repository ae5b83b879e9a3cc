/*
 * Opens product detail for a tapped recommended product, taking the pid from fragment.recProducts.
 */
package app.fragment;

import android.view.View;
import android.widget.AdapterView;

import app.util.IntentNavigator;

/***************************************************
 * ClassName: MallYoupinProductClickListener
 * Description: 商城首页-推荐商品点击
 ***************************************************/
public class MallYoupinProductClickListener implements AdapterView.OnItemClickListener {

    // FIELDS
    public final MallFragment fragment;

    public MallYoupinProductClickListener(MallFragment fragment) {
        this.fragment = fragment;
    }

    // EVENT
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes recProducts directly; MallYoupinDataParser refills that same list in
        // place, so taps after a refresh resolve against the new items.
        IntentNavigator.openProductDetail(fragment.context, fragment.recProducts.get(position).getPid());
    }
}
