/*
 * City picker that loads the city list from the backend when created and again on pull-to-refresh,
 * through CityListCallback. Three lists (location cities, hot cities, provinces) are each bound to
 * their own adapter in initViews, and item taps go to listeners built with this activity. A choice
 * leaves through returnCityResult, which is reached either through the static finishWithCity or
 * through a REQUEST_CITY result in onActivityResult, and returns city code, city name, province id
 * and province name to the caller.
 */
package com.zallano.mobile.activity.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.activity.listener.CityRefreshListener;
import app.activity.listener.ProvinceClickListener;
import app.activity.listener.HotCityClickListener;
import app.activity.listener.LocationCityClickListener;
import app.activity.listener.CityListCallback;
import app.ui.BaseActivity;
import app.cart.adapter.CityGridAdapter;
import app.cart.adapter.ProvinceAdapter;
import app.net.ApiClient;
import app.social.AppPreferences;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.zallano.mobile.R;
import com.zallano.mobile.bean.DistrictItem;
import com.zallano.mobile.view.ExpandGridView;
import com.zallano.mobile.view.ExpandableHeightListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CityChooseActivity extends BaseActivity{

    /**
     * Request code matched in onActivityResult; it has the same value as
     * RegInfoActivity.REQUEST_CITY.
     */
    public final static int REQUEST_CITY = 1001;
    public Context context;
    public PullToRefreshScrollView scrollWrap;
    public ExpandGridView locationGrid;
    public ExpandGridView hotGrid;
    public ExpandableHeightListView provinceList;
    public List<DistrictItem> provinces = new ArrayList<>();
    public List<DistrictItem> hotCities = new ArrayList<>();
    public List<DistrictItem> locationCities = new ArrayList<>();
    public CityGridAdapter locationAdapter;
    public CityGridAdapter hotAdapter;
    public ProvinceAdapter provinceAdapter;
    /**
     * From the "is_show_shop" extra and passed only to the hot-city adapter.
     */
    public boolean showShop = false;
    /**
     * This field and provinceName are put into the result, but this class never assigns them, so
     * they hold 0 and null unless set from outside.
     */
    public int provinceId;
    public String provinceName;
    /**
     * From the "all_city" extra, 0 if absent.
     */
    public int allCity = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_choose);
        initViews();
        requestCities();
    }

    /**
     * Static entry point, reached from the refresh listener, that reloads the list.
     */
    public static void requestCitiesFrom(CityChooseActivity activity){
        activity.requestCities();
    }

    private void requestCities()
    {
        HashMap<String, String> params = new HashMap<>();
        ApiClient apiClient = new ApiClient(context);
        apiClient.postUrl(params, "https://www.backend.example/API/index.php?r=location/city", new CityListCallback(this));
    }

    private void initViews()
    {
        context = this;
        AppPreferences.init(this);
        showShop = getIntent().getBooleanExtra("is_show_shop", false);
        allCity = getIntent().getIntExtra("all_city", 0);
        scrollWrap = findViewById(R.id.scroll_wrap);
        provinceList = findViewById(R.id.lv_province);
        hotGrid = findViewById(R.id.lv_hot);
        locationGrid = findViewById(R.id.lv_loc);
        provinceList.setExpanded(true);
        scrollWrap.setOnRefreshListener(new CityRefreshListener(this));
        provinceList.setOnItemClickListener(new ProvinceClickListener(this));
        hotGrid.setOnItemClickListener(new HotCityClickListener(this));
        locationGrid.setOnItemClickListener(new LocationCityClickListener(this));
        locationAdapter = new CityGridAdapter(context, locationCities);
        locationGrid.setAdapter(locationAdapter);
        hotAdapter = new CityGridAdapter(context, hotCities);
        hotAdapter.setShowShop(showShop);
        hotGrid.setAdapter(hotAdapter);
        provinceAdapter = new ProvinceAdapter(context, provinces);
        provinceList.setAdapter(provinceAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(resultCode == RESULT_OK){
            if(requestCode == REQUEST_CITY){
                // String.replace removes every "市" character from the district name, while the
                // city code passes through unchanged. The result is then forwarded at once to this
                // screen's own caller.
                String cityName = data.getStringExtra("district_name").replace("市", "");
                String cityCode = data.getStringExtra("city_code");
                returnCityResult(cityCode, cityName);
            }
        }
    }

    public static void finishWithCity(CityChooseActivity activity, String cityCode, String cityName){
        activity.returnCityResult(cityCode, cityName);
    }
    /**
     * Sets RESULT_OK with all four extras and closes the screen; the province fields carry
     * whatever values they hold at that moment.
     */
    private void returnCityResult(String cityCode, String cityName)
    {
        Intent intent = new Intent();
        intent.putExtra("city_code", cityCode);
        intent.putExtra("city_name", cityName);
        intent.putExtra("province_id", provinceId);
        intent.putExtra("province_name", provinceName);
        setResult(RESULT_OK, intent);
        finish();
    }
}
