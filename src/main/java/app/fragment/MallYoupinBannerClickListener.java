/*
 * Opens a product detail page when a mall banner is tapped, taking the product id from the
 * fragment's banners list.
 */
package app.fragment;

import com.youth.banner.listener.OnBannerClickListener;

import app.util.IntentNavigator;

/***************************************************
 * ClassName: MallYoupinBannerClickListener
 * Description: 商城首页-轮播图点击，位置从 1 开始
 ***************************************************/
public class MallYoupinBannerClickListener implements OnBannerClickListener {

    // FIELDS
    public final MallFragment fragment;

    public MallYoupinBannerClickListener(MallFragment fragment) {
        this.fragment = fragment;
    }

    // EVENT
    @Override
    public void OnBannerClick(int position) {
        // Banner positions start at 1, so position 1 reads banners index 0; the list must hold an
        // entry at position - 1.
        IntentNavigator.openProductDetail(fragment.context, fragment.banners.get(position - 1).getPid());
    }
}
