/*
 * Opens product detail for a tapped bargain, using activity.bargains, the list
 * MallBargainListDataParser refills.
 */
package app.mall.listener;

import android.view.View;
import android.widget.AdapterView;

import com.zallano.mobile.activity.mall.MallBargainListActivity;

import app.util.IntentNavigator;

/***************************************************
 * ClassName: MallBargainItemClickListener
 * Description: 砍价列表-点击进入商品详情
 ***************************************************/
public class MallBargainItemClickListener implements AdapterView.OnItemClickListener {

    // FIELDS
    public final MallBargainListActivity activity;

    public MallBargainItemClickListener(MallBargainListActivity activity) {
        this.activity = activity;
    }

    // EVENT
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes bargains directly, so the list view must have no header rows offsetting
        // it.
        IntentNavigator.openProductDetail(activity.context, activity.bargains.get(position).getPid());
    }
}
