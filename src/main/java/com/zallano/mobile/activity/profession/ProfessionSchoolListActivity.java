/*
 * Lists the schools that offer one profession, with pull-to-refresh paging and filters for region,
 * tuition and schooling length. onCreate builds the views, applies the default province filter,
 * then makes a flushed request. loadSchools turns the current filter fields into POST parameters
 * and leaves out any filter still at its "no filter" value. The response goes to
 * SchoolListCallback. The two pickers report choices through TuitionFilterListener and
 * SchoolSystemFilterListener. The city screen returns through onActivityResult into
 * applyCityFilter, which reloads the list and also saves the chosen place in AppPreferences.
 */
package com.zallano.mobile.activity.profession;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.cart.adapter.SchoolListAdapter;
import app.social.AppPreferences;
import app.net.ApiClient;
import app.net.ApiService;
import app.ui.BaseActivity;
import app.profession.ui.SchoolListCallback;
import app.profession.ui.SchoolListItemClickListener;
import app.profession.ui.SchoolListRefreshListener;
import app.profession.ui.SchoolSystemFilterListener;
import app.profession.ui.TuitionFilterListener;
import app.widget.dialog.OptionPickerDialog;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.zallano.mobile.R;
import com.zallano.mobile.YMApplication;
import com.zallano.mobile.activity.common.CityChooseActivity;
import com.zallano.mobile.bean.UserInfo;
import com.zallano.mobile.bean.ZsSchoolProfession;
import com.zallano.mobile.view.ExpandableHeightListView;
import com.zallano.mobile.view.PageEmptyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProfessionSchoolListActivity extends BaseActivity implements OnClickListener{
	public List<ZsSchoolProfession> schools = new ArrayList<ZsSchoolProfession>();
	public Context context;
	public SchoolListAdapter schoolAdapter;
	public PullToRefreshScrollView scrollView;
	public ExpandableHeightListView listView;
	public TextView titleView;
	public final static int REQUEST_CODE_CITY = 1001;
	public UserInfo userInfo;
	public RelativeLayout headerWrap;
	public PageEmptyView emptyView;
	/**
	 * Paging cursor sent as last_id; a flush resets it to 0.
	 */
	public int lastId;
	public int professionId;
	public ExpandableHeightListView infoListView;
	public TextView cityNameView;
	/**
	 * "-1" means no city is chosen; loadSchools then omits city_code and filters by province_id
	 * alone.
	 */
	public String cityCode = "-1";
	public String provinceName = "";
	/**
	 * Starts at 17 and is set to 17 again by initDefaultFilters; it is sent as province_id on
	 * every request.
	 */
	public int provinceId = 17;
	public TextView priceNameView;
	public TextView yearNameView;
	/**
	 * priceType and yearType start at -1. Only values above 0 are sent, so -1 or 0 leaves that
	 * filter off.
	 */
	public int priceType = -1;
	public int yearType = -1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_profession_school_list);
		initViews();
		// Must follow initViews because it writes to cityNameView, and must precede loadSchools so
		// the first request uses province 17 with no city.
		initDefaultFilters();
		loadSchools(true);
	}
	

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Only a successful return from the city screen applies. Cancelling leaves the filters and
		// the list as they were.
		if (resultCode==RESULT_OK && requestCode==REQUEST_CODE_CITY) {
			String cityNameTemp = intent.getStringExtra("city_name");
			String cityCodeTemp = intent.getStringExtra("city_code");
			// A missing province_id extra becomes 0, and applyCityFilter stores and sends that 0.
			int provinceIdTemp = intent.getIntExtra("province_id", 0);
			String provinceNameTemp = intent.getStringExtra("province_name");
			applyCityFilter(cityCodeTemp,cityNameTemp,provinceIdTemp,provinceNameTemp);
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	private void initViews(){
		context = this;
		AppPreferences.init(this);
		userInfo = YMApplication.getInstance().getUserInfo();
		professionId = getIntent().getIntExtra("profession_id", 0);
		titleView = (TextView) findViewById(R.id.tv_page_title);
		titleView.setText(getIntent().getStringExtra("profession_name"));
		emptyView = (PageEmptyView) findViewById(R.id.pg_view);
		cityNameView = (TextView) findViewById(R.id.tv_city_name);
		infoListView = (ExpandableHeightListView) findViewById(R.id.listview_info);
		priceNameView = (TextView) findViewById(R.id.tv_price_name);
		yearNameView = (TextView) findViewById(R.id.tv_year_name);
		headerWrap = (RelativeLayout) findViewById(R.id.header_wrap);
		scrollView = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
		scrollView.setMode(Mode.BOTH);
		scrollView.setOnRefreshListener(new SchoolListRefreshListener(this));
		listView = (ExpandableHeightListView) findViewById(R.id.listview);
		listView.setExpanded(true);
		schoolAdapter =new SchoolListAdapter(context, schools);
		listView.setAdapter(schoolAdapter);
		listView.setOnItemClickListener(new SchoolListItemClickListener(this));
		findViewById(R.id.rl_select_city).setOnClickListener(this);
		findViewById(R.id.rl_select_price).setOnClickListener(this);
		findViewById(R.id.rl_select_year).setOnClickListener(this);
	}
	
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_select_city:
			Intent intent = new Intent(context, CityChooseActivity.class);
			intent.putExtra("all_city", 1);
			// REQUEST_CODE_CITY routes the chosen city back to onActivityResult.
			startActivityForResult(intent, REQUEST_CODE_CITY);
			break;
		case R.id.rl_select_price:
			showPriceDialog();
			break;
		case R.id.rl_select_year:
			showYearDialog();
			break;
		}
	}
	
	private void initDefaultFilters(){
		AppPreferences.init(this);
		// The default is province 17 with no city, so the label shows the province name instead of
		// a city.
		provinceName = "河南省";
		provinceId = 17;
		cityCode = "-1";
		cityNameView.setText(provinceName);
	}
	
	private void  showPriceDialog(){
		OptionPickerDialog picker =new OptionPickerDialog(this, new TuitionFilterListener(this));
		// The picker lists the options from preferences. The request reads priceType, which this
		// method does not change.
		picker.setOptions(AppPreferences.getInstance().getProfessionPrice());
		picker.show();
	}
	
	private void  showYearDialog(){
		// Works like the price picker, with options from getProfessionYear and the choice going to
		// SchoolSystemFilterListener.
		OptionPickerDialog picker =new OptionPickerDialog(this, new SchoolSystemFilterListener(this));
		picker.setOptions(AppPreferences.getInstance().getProfessionYear());
		picker.show();
	}
	
	private void loadSchools(boolean flush){
		// Clearing and notifying before the request empties the visible list at once, so a changed
		// filter does not show stale rows.
		if (flush){
			lastId = 0;
			schools.clear();
			schoolAdapter.notifyDataSetChanged();
		}
		Map<String, String> params =new HashMap<String, String>();
		ApiService as = new ApiClient(this);
		params.put("last_id", lastId + "");
		params.put("profession_id", professionId + "");
		params.put("province_id", provinceId + "");
		// Example: cityCode "-1", priceType -1 and yearType 2 send last_id, profession_id,
		// province_id and year_type "2", with no city_code or price_type.
		if (!cityCode.equals("-1")){
			params.put("city_code", cityCode);
		}
		if (priceType>0){
			params.put("price_type", priceType+"");
		}
		if (yearType>0){
			params.put("year_type", yearType+"");
		}
		as.postUrl(params, "https://www.schoolguide.example/API/index.php?r=profession/schoolList", new SchoolListCallback(this));
	}
	
	/**
	 * Static wrapper that lets code outside this class run the private loadSchools.
	 */
	public static void reloadSchools(ProfessionSchoolListActivity ctx, boolean flush ) {
		ctx.loadSchools(flush);
	}
	
	// A city code of "-1" selects the whole province.
	public void applyCityFilter(String cityCode, String cityName,int provinceId,String provinceName){
		// The fields are updated before loadSchools so the reload uses the new region.
		this.cityCode = cityCode;
		this.provinceId = provinceId;
		// For a whole-province choice, the label and the saved city name are the province name;
		// otherwise both use the city name.
		if (cityCode.equals("-1")){
			cityNameView.setText(provinceName);	
			AppPreferences.getInstance().setCityName(provinceName);
		}else{
			cityNameView.setText(cityName);		
			AppPreferences.getInstance().setCityName(cityName);
		}
		// The reload reads the fields, not the preferences, so saving the code and province id
		// afterwards does not change the request.
		loadSchools(true);
		AppPreferences.getInstance().setCityCode(cityCode);
		AppPreferences.getInstance().setProvinceId(provinceId);
	}
	
}
