/*
 * Opens the product detail screen when a home banner is clicked, passing as pid the value from the
 * matching entry of the activity's productList.
 */
package app.mall.listener;

import android.content.Intent;

import com.zallano.mobile.activity.mall.MallIndexActivity;
import com.zallano.mobile.activity.mall.ProductDetailActivity;
import com.youth.banner.listener.OnBannerClickListener;

/***************************************************
 * ClassName: MallIndexProductClickListener
 * Description: 商城产品点击事件
 ***************************************************/
public class MallIndexProductClickListener implements OnBannerClickListener {

    // FIELDS
    public final MallIndexActivity activity;


    public MallIndexProductClickListener(MallIndexActivity activity) {
        this.activity = activity;
    }

    // EVENT
    @Override
    public void OnBannerClick(int pos) {
        // The click position is reduced by one before indexing productList, so position 1 opens
        // entry 0 and position 3 opens entry 2.
        activity.startActivity(new Intent(activity.context, ProductDetailActivity.class).putExtra("pid", activity.productList.get(pos - 1).getPid()));
    }

}
