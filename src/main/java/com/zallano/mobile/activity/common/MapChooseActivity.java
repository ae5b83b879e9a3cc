/*
 * Lets the user pick a location on a map and returns it to the caller. The map's location layer is
 * enabled with this class as its LocationSource, so the map calls activate, which requests a
 * single high-accuracy fix. onLocationChanged then centres the camera and records currentPoint and
 * cityName. geocodeAddress reverse-geocodes currentPoint; onRegeocodeSearched stores an address
 * item and calls doSearchQuery, and onPoiSearched fills the list through showPoiResults. Choosing
 * a typed tip in selectTip runs the same search from the tip's point. Listener classes in another
 * package drive the rest through the static accessors, sharing fields such as selectedItem,
 * tipSelected and imagePath, and returnResult publishes selectedItem to AppState before finishing.
 */
package com.zallano.mobile.activity.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;

import app.activity.listener.MapBounceInterpolator;
import app.activity.listener.MapPoiItemClickListener;
import app.activity.listener.MapInputTipsListener;
import app.activity.listener.MapScreenShotListener;
import app.activity.listener.MapUploadTokenCallback;
import app.activity.listener.SearchTextWatcher;
import app.activity.listener.TipItemClickListener;
import app.activity.listener.MapCameraChangeListener;
import app.activity.listener.MapLoadedListener;
import app.activity.listener.MapConfirmClickListener;
import app.ui.BaseActivity;
import app.cart.adapter.PoiAdapter;
import app.net.ApiClient;
import app.util.DensityUtils;
import app.util.ToastUtil;
import app.config.AppState;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.qiniu.android.storage.UploadManager;
import com.zallano.mobile.R;
import com.zallano.mobile.YMApplication;
import com.zallano.mobile.bean.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MapChooseActivity extends BaseActivity implements LocationSource,
		AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener, PoiSearch.OnPoiSearchListener {
	/**
	 * Page index for the POI query; doSearchQuery always resets it to 0, so only the first page is
	 * requested.
	 */
	public int pageNum = 0;
	public MapView mapView;
	public AMap aMap;
	public Context context;

	/**
	 * Category filter passed as the type argument of PoiSearch.Query; several categories are
	 * joined with "|".
	 */
	public String poiType = "小区|学校"; // POI分类，多个分类用"|"分隔
	public ListView listView;
	public PoiAdapter poiAdapter;

	public List<PoiItem> poiItems;// poi数据
	public AMapLocationClientOption mLocationOption;
	public LocationSource.OnLocationChangedListener mListener;
	public GeocodeSearch geocoderSearch;

	public AMapLocationClient mlocationClient;
	/**
	 * Fallback city until a location fix arrives; onLocationChanged overwrites it with the fix's
	 * city, and getCityName hands it to listeners.
	 */
	public String cityName = "上海";
	public String keyword = "";// 要查询的地址关键词
	/**
	 * Kept so onPoiSearched can ignore results from any query that a later doSearchQuery call has
	 * already replaced.
	 */
	public PoiSearch.Query query;// 要查询的地址
	public PoiSearch poiSearch;// poi搜索
	public AutoCompleteTextView searchText;// 输入搜索关键字
	public LatLonPoint currentPoint;
	public Marker screenMarker;// 标识当前中心点
	/**
	 * Item for the centre point itself. It is built either from a reverse-geocoded address (id
	 * "regeo") or from a chosen tip (id "tip").
	 */
	public PoiItem regeoItem;

	public PoiItem selectedItem;// 被选中的POI对象
	/**
	 * The same list instance is handed to poiAdapter.setItems and is cleared and refilled in
	 * place. It is created at the end of onCreate, so showPoiResults and selectTip need onCreate
	 * to have finished.
	 */
	public List<PoiItem> lstPoi;// 临时POI列表，这个用于做listview的数据源

	public boolean isPoiSelect;

	public UploadManager uploadManager;
	/**
	 * Default true; initViews replaces it with the "is_need_img" intent extra, which also defaults
	 * to true.
	 */
	public boolean needImage = true; // 标记当前是否需要屏幕截图
	/**
	 * Stays empty unless a listener stores a path through setImagePath; returnResult sends it back
	 * as "loc_image".
	 */
	public String imagePath = ""; // 返回的地图图片

	public AdapterView.OnItemClickListener itemClickListener = new MapPoiItemClickListener(this);
	public boolean autoShowTips = true;
	public boolean tipSelected;
	public String tipName;
	public List<Tip> tips;

	public Inputtips.InputtipsListener inputtipsListener = new MapInputTipsListener(this);

	// 供监听器类访问的方法
	public static String getCityName(MapChooseActivity activity) {
		// These static accessors give listener classes outside this class access to its fields and
		// private methods; each setter stores the value and returns it unchanged.
		return activity.cityName;
	}

	public static List<Tip> getTips(MapChooseActivity activity) {
		return activity.tips;
	}

	public static PoiAdapter getPoiAdapter(MapChooseActivity activity) {
		return activity.poiAdapter;
	}

	public static AMap getAMap(MapChooseActivity activity) {
		return activity.aMap;
	}

	public static AutoCompleteTextView getSearchText(MapChooseActivity activity) {
		return activity.searchText;
	}

	public static boolean getAutoShowTips(MapChooseActivity activity) {
		return activity.autoShowTips;
	}

	public static void invokeReturnResult(MapChooseActivity activity) {
		activity.returnResult();
	}

	public static PoiItem getSelectedItem(MapChooseActivity activity) {
		return activity.selectedItem;
	}

	public static boolean getNeedImage(MapChooseActivity activity) {
		return activity.needImage;
	}

	public static void invokeCaptureMap(MapChooseActivity activity) {
		activity.captureMap();
	}

	public static boolean getPoiSelect(MapChooseActivity activity) {
		return activity.isPoiSelect;
	}

	public static boolean getTipSelected(MapChooseActivity activity) {
		return activity.tipSelected;
	}

	public static List<Tip> setTips(MapChooseActivity activity, List<Tip> list) {
		activity.tips = list;
		return list;
	}

	public static String setImagePath(MapChooseActivity activity, String path) {
		activity.imagePath = path;
		return path;
	}

	public static boolean setTipSelected(MapChooseActivity activity, boolean selected) {
		activity.tipSelected = selected;
		return selected;
	}

	public static boolean setAutoShowTips(MapChooseActivity activity, boolean value) {
		activity.autoShowTips = value;
		return value;
	}

	public static boolean setPoiSelect(MapChooseActivity activity, boolean value) {
		activity.isPoiSelect = value;
		return value;
	}

	public static void invokeUploadImage(MapChooseActivity activity, String image) {
		activity.uploadImage(image);
	}

	public static void invokeSelectTip(MapChooseActivity activity, Tip tip) {
		activity.selectTip(tip);
	}

	public static PoiItem setSelectedItem(MapChooseActivity activity, PoiItem item) {
		activity.selectedItem = item;
		return item;
	}

	public static LatLonPoint setCurrentPoint(MapChooseActivity activity, LatLonPoint point) {
		activity.currentPoint = point;
		return point;
	}

	public static void invokeAddScreenMarker(MapChooseActivity activity, LatLng latLng) {
		activity.addScreenMarker(latLng);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The MapView receives its lifecycle call with the saved state before init asks it for the
		// map.
		setContentView(R.layout.activity_map_choose);

		mapView = (MapView) findViewById(R.id.map);
		mapView.onCreate(savedInstanceState);

		init();
		initViews();
		lstPoi = new ArrayList<PoiItem>();
	}

	private void init() {
		// getMap and setUpMap run only while aMap is unset, but the camera-change and map-loaded
		// listeners are attached on every call.
		if (aMap == null) {
			aMap = mapView.getMap();
			setUpMap();
		}
		aMap.setOnCameraChangeListener(new MapCameraChangeListener(this));

		aMap.setOnMapLoadedListener(new MapLoadedListener(this));

	}

	/**
	 * 设置一些amap的属性
	 */
	private void setUpMap() {
		aMap.getUiSettings().setZoomControlsEnabled(false);
		aMap.setLocationSource(this);// 设置定位监听
		aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
		aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
		// Zoom buttons are hidden, and the my-location button and location layer are enabled; with
		// this class as LocationSource, the map asks activate for positions.
		aMap.setMyLocationType(1);
	}

	/**
	 * 初始化控件
	 */
	private void initViews() {
		context = this;
		listView = (ListView) findViewById(R.id.listview);
		// A missing extra means an image is wanted.
		needImage = getIntent().getBooleanExtra("is_need_img", true);

		poiAdapter = new PoiAdapter(this);
		listView.setAdapter(poiAdapter);
		listView.setOnItemClickListener(itemClickListener);

		searchText = (AutoCompleteTextView) findViewById(R.id.keyWord);
		searchText.addTextChangedListener(new SearchTextWatcher(this));
		searchText.setOnItemClickListener(new TipItemClickListener(this));

		findViewById(R.id.btn_send).setOnClickListener(
				new MapConfirmClickListener(this));

		// 地址解析实例化
		try {
			// This activity is registered as the geocode listener, so onRegeocodeSearched receives
			// the reverse-geocode results.
			geocoderSearch = new GeocodeSearch(this);
		} catch (Exception e) {
		}
		geocoderSearch.setOnGeocodeSearchListener(this);

		// 收起键盘
		toggleKeyboard(searchText);
	}

	@Override
	public void onResume() {
		super.onResume();
		mapView.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		mapView.onPause();
		// deactivate stops, destroys and nulls the location client here, so the next activate
		// builds a fresh one.
		deactivate();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
		if (null != mlocationClient) {
			mlocationClient.onDestroy();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		mapView.onDestroy();
	}

	/**
	 * 激活定位
	 */
	@Override
	public void activate(LocationSource.OnLocationChangedListener listener) {
		mListener = listener;
		// A client is created only when none exists; a repeat call while one exists just replaces
		// mListener.
		if (mlocationClient == null) {
			try {
				mlocationClient = new AMapLocationClient(this);
				mLocationOption = new AMapLocationClientOption();
				// 设置定位监听
				mlocationClient.setLocationListener(this);
				// 设置单次定位及高精度定位模式
				mLocationOption.setOnceLocation(true);
				mLocationOption
						.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
				// 设置定位参数
				mlocationClient.setLocationOption(mLocationOption);
				// One-shot mode is set, so the client delivers a single fix after startLocation.
				mlocationClient.startLocation();
			} catch (Exception e) {
			}

		}

	}

	/**
	 * 停止定位
	 */
	@Override
	public void deactivate() {
		mListener = null;
		if (mlocationClient != null) {
			mlocationClient.stopLocation();
			mlocationClient.onDestroy();
		}
		mlocationClient = null;
	}

	/**
	 * 定位成功后回调函数
	 */
	@Override
	public void onLocationChanged(AMapLocation amapLocation) {
		// A fix that arrives after deactivate has cleared mListener is ignored, and only error
		// code 0 is accepted as a fix.
		if (mListener != null && amapLocation != null) {
			if (amapLocation != null && amapLocation.getErrorCode() == 0) {

				mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
				LatLng curLatlng = new LatLng(amapLocation.getLatitude(),
						amapLocation.getLongitude());
				currentPoint = new LatLonPoint(curLatlng.latitude,
						curLatlng.longitude);

				// The camera jumps to zoom 16 on the fix. Clearing the search text and tipSelected
				// marks the centre as coming from location rather than from a tip.
				aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(curLatlng,
						16f));
				tipSelected = false;
				searchText.setText("");

				cityName = amapLocation.getCity();
				Log.e("cityName", cityName);
			} else {
				String errText = "定位失败," + amapLocation.getErrorCode() + ": "
						+ amapLocation.getErrorInfo();
				Log.e("AmapErr", errText);
			}
		}

	}

	@Override
	public void onPoiItemSearched(PoiItem item, int rCode) {

	}

	/**
	 * POI信息查询回调方法
	 */
	@Override
	public void onPoiSearched(PoiResult result, int rcode) {
		// Only code 1000 counts as success; any other code leaves the list untouched and shows no
		// message.
		if (rcode == 1000) {
			if (result != null && result.getQuery() != null) {// 搜索poi的结果
				if (result.getQuery().equals(query)) {// 是否是同一条

					// 清空以前的所有poi结果，重新保存此次搜索结果
					poiItems = result.getPois();
					// A null or empty POI list only shows the "no results" toast and keeps the
					// previous list on screen.
					if (poiItems != null && poiItems.size() > 0) {
						showPoiResults(poiItems);
					} else {
						ToastUtil.showToast(context, "无搜索结果");
					}
				}
			} else {
				ToastUtil.showToast(context, "无搜索结果");
			}
		}

	}

	/**
	 * 以当前位置为中心搜索周边POI
	 */
	public void doSearchQuery() {
		Log.i("MY", "doSearchQuery");
		// Each call builds a new query object, which makes onPoiSearched drop replies to earlier
		// queries. For example, keyword "" with the type filter asks for page 0 of up to 20 items
		// in the current city.
		pageNum = 0;
		query = new PoiSearch.Query(keyword, poiType, "");// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）

		query.setCityLimit(true);// 限制在当前城市
		query.setPageSize(20);// 设置每页最多返回多少条poiitem
		query.setPageNum(pageNum);// 设置查第一页

		// With no centre point yet, no search is sent and the list stays as it was.
		if (currentPoint != null) {
			try {
				poiSearch = new PoiSearch(this, query);
			
			poiSearch.setOnPoiSearchListener(this);
			// Searches within a circle of 1000 metres around currentPoint; the reply arrives
			// asynchronously in onPoiSearched.
			poiSearch.setBound(new PoiSearch.SearchBound(currentPoint, 1000, true));// 设置周边搜索的中心点以及半径
			poiSearch.searchPOIAsyn();// 异步方法
			} catch (Exception e) {
			}
		}

	}

	/**
	 * 响应逆地理编码
	 */
	public void geocodeAddress() {
		Log.i("MY", "geoAddress" + currentPoint);
		// The loading indicator shown here is dismissed in onRegeocodeSearched. The search box is
		// cleared so that it does not keep showing an old tip.
		showLoading();
		searchText.setText("");
		if (currentPoint != null) {
			// Looks up the address within 200 metres of currentPoint, given in the AMAP coordinate
			// system.
			RegeocodeQuery query = new RegeocodeQuery(currentPoint, 200,
					GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
			geocoderSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
		}
	}

	@Override
	public void onGeocodeSearched(GeocodeResult result, int rcode) {
	}

	@Override
	public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
		// Progress is dismissed for every outcome, before the code is checked.
		dismissProgress();
		if (rCode == 1000) {
			if (result != null && result.getRegeocodeAddress() != null
					&& result.getRegeocodeAddress().getFormatAddress() != null) {
				// The name joins province, city, district and township with no separators and
				// serves as both title and snippet of regeoItem. The nearby search follows only
				// when a formatted address exists.
				String addressName = result.getRegeocodeAddress().getProvince()
						+ result.getRegeocodeAddress().getCity()
						+ result.getRegeocodeAddress().getDistrict()
						+ result.getRegeocodeAddress().getTownship();
				regeoItem = new PoiItem("regeo", currentPoint, addressName,
						addressName);
				doSearchQuery();
			}
		} else {
			ToastUtil.showToast(context, "error code is " + rCode);
		}
	}

	// 显示poi搜索返回结果
	private void showPoiResults(List<PoiItem> poiItems) {
		// Resetting the selected position to -1 clears the highlight from the previous result set
		// before the new items are shown.
		lstPoi.clear();
		poiAdapter.setSelectedPosition(-1);
		lstPoi.addAll(poiItems);
		poiAdapter.setItems(lstPoi);
		poiAdapter.notifyDataSetChanged();

	}

	/**
	 * 在屏幕中心添加标记
	 */
	private void addScreenMarker(LatLng latLng) {
		// The pin is placed at the screen pixel of the camera target, which is the map centre.
		// Setting its position by pixels keeps it at that screen point while the map moves beneath
		// it.
		LatLng target = aMap.getCameraPosition().target;
		Point screenPosition = aMap.getProjection().toScreenLocation(target);
		screenMarker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
				.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_purple_pin)));
		screenMarker.setPositionByPixels(screenPosition.x, screenPosition.y);
		// The anchor (0.5, 0.5) centres the icon on that point, and z-index 1 sets its drawing
		// order.
		screenMarker.setZIndex(1);
	}

	/**
	 * 动画的方式向上浮起
	 */
	public void animateMarker() {
		if (screenMarker != null) {
			// 传入Marker现在的坐标
			LatLng position = screenMarker.getPosition();
			// 转换成屏幕坐标
			Point point = aMap.getProjection().toScreenLocation(position);
			// The marker's screen point has its y reduced by dp2px(this, 125), which is higher on
			// screen, and is then converted back to a LatLng target.
			point.y -= DensityUtils.dp2px(this, 125);
			LatLng target = aMap.getProjection().fromScreenLocation(point);
			// 传入Marker的移动过的坐标
			TranslateAnimation translateAnimation = new TranslateAnimation(
					target);
			translateAnimation.setInterpolator(new MapBounceInterpolator(this));
			// The animation runs for 600 ms toward that raised position, following
			// MapBounceInterpolator's curve; with no marker, the method only logs.
			translateAnimation.setDuration(600);
			screenMarker.setAnimation(translateAnimation);
			screenMarker.startAnimation();
		} else {
			Log.e("ama", "screenMarker is null");
		}
	}

	/**
	 * 选中输入提示项后定位并查询周边
	 */
	private void selectTip(Tip tip) {
		// tipSelected and tipName are recorded before the tip's point is checked.
		tipSelected = true;
		tipName = tip.getName();
		currentPoint = tip.getPoint();

		if (currentPoint == null) {
			ToastUtil.showToast(context, "地址数据错误，请重新选择");
			return;
		} else {
			// regeoItem takes the tip's name and address, with the tip's district as city name and
			// an empty area name.
			regeoItem = new PoiItem("tip", currentPoint, tipName,
					tip.getAddress());
			regeoItem.setCityName(tip.getDistrict());
			regeoItem.setAdName("");
			lstPoi.clear();
			// The old list is emptied and position 0 is preselected. The camera then jumps to the
			// tip at zoom 16 and the keyboard is closed, and doSearchQuery refills the list around
			// the tip.
			poiAdapter.setSelectedPosition(0);
			aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(
					currentPoint.getLatitude(),
					currentPoint.getLongitude()), 16));
			toggleKeyboard(searchText);
			doSearchQuery();// 查询所选择地址
		}
	}

	/**
	 * 通过Intent返回选中结果
	 */
	private void returnResult() {
		dismissProgress();
		// The chosen POI goes back through the shared AppState.currentPoi, not the Intent. The
		// Intent carries only the image path, which is empty if none was set.
		AppState.currentPoi = selectedItem;
		Intent data = new Intent();
		data.putExtra("loc_image", imagePath);
		setResult(RESULT_OK, data);
		finish();
	}

	/**
	 * 上传地图图片
	 */
	private void uploadImage(String image) {
		UserInfo userInfo = YMApplication.getInstance().getUserInfo();
		// Builds the object key from the uid and the current time in seconds. With integer
		// division, a uid of 1234567 gives "foster/12/1234/map_<seconds>.png".
		String upkey = "foster/" + userInfo.getUid() / 100000 + "/"
				+ userInfo.getUid() / 1000 + "/map_"
				+ System.currentTimeMillis() / 1000 + ".png";// 文件名
		HashMap<String, String> params = new HashMap<>();
		params.put("key", upkey);
		// The key goes into the token request, and MapUploadTokenCallback receives both the local
		// image and the same key.
		new ApiClient(context).qiniuUploadToken(params,
				new MapUploadTokenCallback(this, image, upkey));
	}

	/**
	 * 截取地图屏幕
	 */
	private void captureMap() {
		// Loading is shown before the asynchronous screenshot request; MapScreenShotListener
		// receives its result.
		showLoading();
		aMap.getMapScreenShot(new MapScreenShotListener(this));
	}

	/**
	 * 先显示再隐藏软键盘
	 */
	private void toggleKeyboard(View v) {
		InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Forcing the keyboard open and then hiding it from the view's window leaves it closed.
		inputManager.showSoftInput(v, InputMethodManager.SHOW_FORCED);
		inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}
}
