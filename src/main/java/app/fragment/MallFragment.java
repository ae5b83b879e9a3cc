/*
 * Builds the mall home screen: onCreateView inflates the layout, initViews binds widgets, adapters
 * and listeners, and requestMallIndex then posts to the mall index endpoint, with
 * MallYoupinCallback receiving the reply. Categories come from CategoryUtils at setup. Recommended
 * products, home categories and brands are held in field lists that start empty and are passed to
 * their adapters. The static updateBanners and reloadMallIndex wrap private methods, so banners
 * can be set and the index request started from outside the class. The cart badge is recomputed
 * from AppPreferences on every resume and each time the fragment is shown again.
 */
package app.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.cart.adapter.BrandListAdapter;
import app.cart.adapter.CategoryGridAdapter;
import app.cart.adapter.CategoryListAdapter;
import app.cart.adapter.ProductGridAdapter;
import app.net.ApiClient;
import app.social.AppPreferences;
import app.social.BannerImageLoader;
import app.util.CartCountUtils;
import app.util.CategoryUtils;
import app.util.IntentNavigator;
import app.widget.dialog.KefuDialog;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.youth.banner.Banner;
import com.zallano.mobile.R;
import com.zallano.mobile.YMApplication;
import com.zallano.mobile.activity.mall.CartListActivity;
import com.zallano.mobile.activity.mall.MallBargainListActivity;
import com.zallano.mobile.activity.mall.MallSearchActivity;
import com.zallano.mobile.bean.MallBanner;
import com.zallano.mobile.bean.MallBargain;
import com.zallano.mobile.bean.MallCategory;
import com.zallano.mobile.bean.MallHomeCate;
import com.zallano.mobile.bean.MallIndexBrand;
import com.zallano.mobile.bean.ProductInfo;
import com.zallano.mobile.bean.UserInfo;
import com.zallano.mobile.view.ExpandGridView;
import com.zallano.mobile.view.ExpandableHeightListView;
import com.zallano.mobile.view.MallBargainView;
import com.zallano.mobile.view.price.MemberPriceView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Fields are public, and each MallYoupin listener and the callback is handed this fragment, so
 * code outside the class can read and change its lists, adapters and views.
 */
public class MallFragment extends Fragment implements View.OnClickListener {

	public Context context;
	/**
	 * Holds the list last given to showBanners; each call clears it and refills it.
	 */
	public List<MallBanner> banners = new ArrayList<MallBanner>();
	public Banner banner;//轮播图
    public ExpandGridView recGridView, cateGridView;
    /**
     * recProducts, homeCates and brands start empty here; initViews passes these same list objects
     * to recAdapter, cateListAdapter and brandAdapter.
     */
    public List<ProductInfo> recProducts = new ArrayList<>();//推荐商品
    /**
     * Replaced in initViews by CategoryUtils.getMallCategories, so this initial empty list is
     * never shown.
     */
    public List<MallCategory> categories = new ArrayList<MallCategory>();//商品分类
    public List<MallHomeCate> homeCates = new ArrayList<MallHomeCate>();//主页分类
    public List<MallIndexBrand> brands = new ArrayList<>();//品牌专区
    public ProductGridAdapter recAdapter;
    public CategoryGridAdapter cateAdapter;
    public CategoryListAdapter cateListAdapter;
    public RelativeLayout searchLayout,cartLayout,kefuLayout;
    public LinearLayout recommendLayout;//推荐排行布局
    public TextView cartNumText;//购物车数量
    /**
     * Read once in initViews from YMApplication and not read again on resume.
     */
    public UserInfo userInfo;
    public ExpandableHeightListView cateListView;//分类列表
    public ExpandableHeightListView brandListView;//品牌专区
    public BrandListAdapter brandAdapter;
    public MallBargainView bargainView;//砍价信息
    public MallBargain bargain;//砍价商品信息
    public PullToRefreshScrollView scrollWrap;

    //重新请求首页数据
    public static void reloadMallIndex(MallFragment fragment) {
        fragment.requestMallIndex();
    }

    //设置轮播图
    public static void updateBanners(MallFragment fragment, List list) {
        fragment.showBanners(list);
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// attachToRoot is false because the fragment manager attaches the returned view itself.
		View rootView = inflater.inflate(R.layout.fragment_main_mall_new, container, false);
        initViews(rootView);
        // Must come after initViews, since requestMallIndex builds its ApiClient from context,
        // which initViews assigns; a new request runs every time the view is recreated.
        requestMallIndex();
        return rootView;
	}

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

	/**
	 * 设置轮播图
	 * @param images
	 */
	private void showBanners(List<MallBanner> images) {
		// With an empty input the else branch hides the banner view instead of starting it.
		banners.clear();
		banners.addAll(images);
		if (banners.size() > 0) {
			banner.setVisibility(View.VISIBLE);
			// URLs are collected in the same order as banners, one per entry.
			List<String> imageUrls = new ArrayList<String>();
			for (int i = 0; i < banners.size(); i++) {
				imageUrls.add(banners.get(i).getImg_url());
			}
			banner.setImages(imageUrls);//设置图片集合
	        banner.setImageLoader(new BannerImageLoader());//设置加载器
	        //设置时间间隔
	        banner.setDelayTime(2000);
	        banner.isAutoPlay(true);
	        //设置指示器位置（当banner模式中有指示器时）
			banner.setIndicatorGravity(6);
	        // start is called only after images, loader, delay, autoplay and indicator are set, so
	        // the banner runs with those settings.
	        banner.start();
            // Set again on every non-empty update, replacing the previous click listener.
            banner.setOnBannerClickListener(new MallYoupinBannerClickListener(
                    MallFragment.this));
		}
		else {
			banner.setVisibility(View.GONE);
		}
		banner.setFocusable(true);
		banner.setFocusableInTouchMode(true);
		banner.requestFocus();
	}

	/**
	 * 初始化界面控件
	 * @param rootView
	 */
	private void initViews(View rootView) {
        // Assigned first because the adapters, intents, dialog and ApiClient all take this
        // context.
        context = getActivity();
        // Must run here, before onResume calls updateCartBadge, which reads
        // AppPreferences.getInstance.
        AppPreferences.init(context);
        userInfo = YMApplication.getInstance().getUserInfo();
        banner = (Banner) rootView.findViewById(R.id.wg_banner);
        recommendLayout = (LinearLayout) rootView.findViewById(R.id.rl_recommend);
        cartNumText = (TextView)rootView.findViewById(R.id.tv_cart_num);
        searchLayout = (RelativeLayout)rootView.findViewById(R.id.rl_search);
        cartLayout = (RelativeLayout)rootView.findViewById(R.id.rl_cart);
        kefuLayout = (RelativeLayout)rootView.findViewById(R.id.rl_kefu);
        bargainView = (MallBargainView)rootView.findViewById(R.id.mb_view);
        //商品分类
        cateGridView = (ExpandGridView)rootView.findViewById(R.id.cate_gridview);
        //加载商品分类
        categories = CategoryUtils.getMallCategories();
        cateAdapter = new CategoryGridAdapter(context, categories);
        cateGridView.setAdapter(cateAdapter);
        cateGridView.setOnItemClickListener(
                new MallYoupinCategoryClickListener(MallFragment.this));
        //首页推荐
        recGridView = (ExpandGridView)rootView.findViewById(R.id.rec_gridview);
        // Built over recProducts, which is still empty at this point.
        recAdapter = new ProductGridAdapter(context, recProducts, 2);
        recGridView.setAdapter(recAdapter);
        recGridView.setOnItemClickListener(
                new MallYoupinProductClickListener(MallFragment.this));
        //分类列表
        cateListView = (ExpandableHeightListView) rootView.findViewById(R.id.lv_cate);
        cateListView.setExpanded(true);
        cateListAdapter = new CategoryListAdapter(context, homeCates);
        cateListView.setAdapter(cateListAdapter);
        brandListView = (ExpandableHeightListView) rootView.findViewById(R.id.lv_brand);
        brandListView.setExpanded(true);
        brandAdapter = new BrandListAdapter(context, brands);
        brandListView.setAdapter(brandAdapter);
        brandListView.setOnItemClickListener(
                new MallYoupinBrandClickListener(MallFragment.this));

        // All four areas share this fragment's onClick, which switches on the clicked view's id.
        searchLayout.setOnClickListener(this);
        cartLayout.setOnClickListener(this);
        kefuLayout.setOnClickListener(this);
        bargainView.setOnClickListener(this);
        //下拉刷新和上拉加载更多
        scrollWrap = (PullToRefreshScrollView)rootView.findViewById(R.id.scroll_wrap);
        // Both pull gestures are handled by MallYoupinRefreshListener, which is given this
        // fragment.
        scrollWrap.setOnRefreshListener(
                new MallYoupinRefreshListener(MallFragment.this));

        MemberPriceView memberPriceView = (MemberPriceView)rootView.findViewById(R.id.mp_price);
        memberPriceView.setPrice(120.0, 100.0);
	}

	/**
	 * 请求商城首页数据
	 */
	private void requestMallIndex() {
		// The request sends no parameters; MallYoupinCallback is handed this fragment to handle
		// the reply.
		HashMap<String, String> params = new HashMap<String, String>();
		ApiClient apiClient = new ApiClient(context);
		apiClient.postUrl(params, "https://www.shop.example/API/index.php?r=mall/index",
                new MallYoupinCallback(MallFragment.this));
	}

    @Override
	public void onClick(View v) {
		switch (v.getId()) {
            case R.id.rl_search:
                startActivity(new Intent(context, MallSearchActivity.class));
                break;
            case R.id.rl_cart:
                //请求登录
                if (!YMApplication.getInstance().isLogin()) {
                    IntentNavigator.openLoginOrRegInfo(context);
                    break;
                }
                startActivity(new Intent(context, CartListActivity.class));
                break;
            case R.id.rl_kefu:
                // A new dialog is created on each tap.
                KefuDialog customerServiceDialog = new KefuDialog(context);
                customerServiceDialog.show();
                break;
            case R.id.mb_view:
                startActivity(new Intent(context, MallBargainListActivity.class));
                break;
        }
	}

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the badge so cart changes made on other screens show on return.
        updateCartBadge();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fragments shown or hidden through a transaction do not get onResume, so the badge is
        // also refreshed each time hidden turns false.
        if (!hidden) {
            //未隐藏
            updateCartBadge();
        }
    }

    /**
     * 更新购物车商品数
     */
    private void updateCartBadge() {
        List<ProductInfo> cartList =
                AppPreferences.getInstance().getCartList();
        // A null or empty cart hides the badge instead of showing a count.
        if (cartList == null || cartList.size() == 0) {
            cartNumText.setVisibility(View.GONE);
        } else {
            cartNumText.setVisibility(View.VISIBLE);
            // Concatenating with "" passes a CharSequence, since setText with an int would be read
            // as a resource id.
            cartNumText.setText("" + CartCountUtils.getTotalCount(cartList));
        }
    }
}
