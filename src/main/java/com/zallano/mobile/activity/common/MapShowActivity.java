/*
 * Shows one fixed location on a map. initMap reads latitude, longitude and title as string extras,
 * parses the coordinates, centres the camera at zoom 14 and adds a marker whose snippet is the
 * title. The remaining methods forward the activity lifecycle to the MapView.
 */
package com.zallano.mobile.activity.common;

import android.content.Context;
import android.os.Bundle;

import app.ui.BaseActivity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.zallano.mobile.R;

public class MapShowActivity extends BaseActivity {
	public Context context;
	public MapView mapView;
	public AMap aMap;
	public LatLng center;
	public String title;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_map_show);

		mapView = (MapView) findViewById(R.id.map);
		// The MapView receives the saved state before initMap asks it for the map.
		mapView.onCreate(savedInstanceState);

		initMap();
	}

	private void initMap() {
		context = this;
		aMap = mapView.getMap();

		// 取得activity传入的数据
		String longitude = getIntent().getStringExtra("loc_longitude");
		String latitude = getIntent().getStringExtra("loc_latitude");
		title = getIntent().getStringExtra("loc_title");

		// The coordinates arrive as strings; for example, "31.2" and "121.5" become LatLng(31.2,
		// 121.5).
		center = new LatLng(Double.valueOf(latitude), Double.valueOf(longitude));
		aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(center, 14f));
		// 添加一个marker
		aMap.addMarker(new MarkerOptions().position(center).snippet(title));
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
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		mapView.onDestroy();
	}
}
