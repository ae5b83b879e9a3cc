/*
 * Starts a product search for the tapped brand by passing its name as the keyword extra to the
 * mall search activity.
 */
package app.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zallano.mobile.activity.mall.MallSearchActivity;

/***************************************************
 * ClassName: MallYoupinBrandClickListener
 * Description: 商城首页-品牌点击，按品牌名搜索商品
 ***************************************************/
public class MallYoupinBrandClickListener implements AdapterView.OnItemClickListener {

    // FIELDS
    public final MallFragment fragment;

    public MallYoupinBrandClickListener(MallFragment fragment) {
        this.fragment = fragment;
    }

    // EVENT
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes fragment.brands directly, so the adapter must show brands in that
        // list's order with no header rows.
        fragment.startActivity(new Intent(fragment.context, MallSearchActivity.class)
                .putExtra("keyword", fragment.brands.get(position).getName()));
    }
}
