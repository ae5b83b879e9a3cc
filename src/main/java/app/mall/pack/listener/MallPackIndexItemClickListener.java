/*
 * Opens the pack detail screen for the tapped row, passing as the product_id extra the value from
 * the pack at that position in the activity's packs list.
 */
package app.mall.pack.listener;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zallano.mobile.activity.mall.pack.MallPackDetailActivity;
import com.zallano.mobile.activity.mall.pack.MallPackIndexActivity;

/***************************************************
 * ClassName: MallPackIndexItemClickListener
 * Description: 热销礼包页面-点击事件
 ***************************************************/
public class MallPackIndexItemClickListener implements AdapterView.OnItemClickListener {

    // FIELDS
    public final MallPackIndexActivity activity;

    public MallPackIndexItemClickListener(MallPackIndexActivity activity) {
        this.activity = activity;
    }

    // EVENT
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row position is used directly as the index into packs, so the list and the adapter
        // must stay in the same order.
        activity.startActivity(new Intent(activity.context, MallPackDetailActivity.class).putExtra("product_id", activity.packs.get(position).getProduct_id()));
    }
}
