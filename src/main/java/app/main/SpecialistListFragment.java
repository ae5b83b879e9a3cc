/*
 * Shows a pull-to-refresh list of ZsSpecialist entries, filtered by province and city, and
 * restores the last city choice from AppPreferences when the view is created. Public fields hold
 * the rows, the cursor and the filters, which the refresh, item click, picker and request callback
 * objects reach through the fragment reference. requestSpecialists posts the current cursor and
 * location, and SpecialistListSuccess appends the parsed page and moves lastId to its last sid.
 * onCreateView runs initViews, then restoreFilters, then the first request, because the later two
 * depend on the views and adapter created first.
 */
package app.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.cart.adapter.SpecialistListAdapter;
import app.net.ApiClient;
import app.social.AppPreferences;
import app.util.ToastUtil;
import app.widget.dialog.OptionPickerDialog;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.zallano.mobile.R;
import com.zallano.mobile.activity.common.CityChooseActivity;
import com.zallano.mobile.bean.ZsSpecialist;
import com.zallano.mobile.view.ExpandableHeightListView;
import com.zallano.mobile.view.PageEmptyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 主页 专家
 */
public class SpecialistListFragment extends Fragment implements View.OnClickListener {

    /**
     * The city picker is launched through the host activity, so a result with this code is
     * delivered to the activity rather than to this fragment.
     */
    public static final int CITY_REQUEST_CODE = 1001;

    public PullToRefreshScrollView refreshScroll;
    public ExpandableHeightListView listView;
    public SpecialistListAdapter adapter;
    public TextView cityNameView;
    public PageEmptyView emptyView;
    public LinearLayout filterLayout;

    /**
     * These are the rows shown by SpecialistListAdapter: SpecialistListSuccess appends to them,
     * and the refresh listener and onCitySelected clear them.
     */
    public List<ZsSpecialist> specialists = new ArrayList<>();
    /**
     * "-1" stands for the whole province; unlike in the school list, it is still sent as
     * city_code.
     */
    public String cityCode = "-1";
    public String provinceName = "";
    public int provinceId = 17;

    /**
     * Cursor sent as last_id: 0 for the first page, then the sid of the last specialist received.
     */
    public int lastId;
    public Context context;

    /**
     * Static entry for SpecialistRefreshListener; it neither clears rows nor resets lastId, so on
     * its own it asks for the page after the current cursor.
     */
    public static void reloadSpecialists(SpecialistListFragment fragment) {
        fragment.requestSpecialists();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Only the city and price targets are wired to this listener; the city picker is asked for
     * all_city=1.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_select_city:
                getActivity().startActivityForResult(new Intent(context, CityChooseActivity.class).putExtra("all_city", 1), CITY_REQUEST_CODE);
                break;
            case R.id.rl_select_price:
                showPriceDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_main_specialist, container, false);
        initViews(v);
        restoreFilters();
        requestSpecialists();
        return v;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            ToastUtil.setStatusBarColor(this, "#FFFFFF", true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initViews(View rootView) {
        context = getActivity();
        AppPreferences.init(context);

        emptyView = (PageEmptyView) rootView.findViewById(R.id.pg_view);
        refreshScroll = (PullToRefreshScrollView) rootView.findViewById(R.id.scroll_wrap);
        listView = (ExpandableHeightListView) rootView.findViewById(R.id.list_view);
        cityNameView = (TextView) rootView.findViewById(R.id.tv_city_name);
        filterLayout = (LinearLayout) rootView.findViewById(R.id.ll_select);

        listView.setExpanded(true);
        refreshScroll.setMode(PullToRefreshBase.Mode.BOTH);
        refreshScroll.setOnRefreshListener(new SpecialistRefreshListener(this));
        adapter = new SpecialistListAdapter(context, specialists);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new SpecialistItemClickListener(this));

        rootView.findViewById(R.id.rl_select_city).setOnClickListener(this);
        rootView.findViewById(R.id.rl_select_price).setOnClickListener(this);

        ToastUtil.setStatusBarColor(this, "#FFFFFF", true);
    }

    /**
     * 恢复“筛选条件”
     */
    private void restoreFilters() {
        // The saved city name also fills provinceName, so a saved city (not only a province)
        // becomes the label. An empty saved name counts as no saved choice.
        AppPreferences.init(getActivity());
        cityCode = AppPreferences.getInstance().getCityCode();
        provinceName = AppPreferences.getInstance().getCityName();
        provinceId = AppPreferences.getInstance().getProvinceId();
        /**
         * 若provinceName = “”，则“筛选条件”默认河南省
         */
        if (provinceName.equals("")) {
            provinceName = "河南省";
            provinceId = 17;
            cityCode = "-1";
        }
        cityNameView.setText(provinceName);
    }

    /**
     * 搜索并刷新页面数据
     */
    public void onCitySelected(String cityCode, String cityName, int provinceId, String provinceName) {
        /**
         * 根据城市筛选
         */
        this.cityCode = cityCode;
        // The parameters shadow the fields, hence the this. prefix; the preference writes below
        // use the parameters, which by then equal the fields.
        this.provinceId = provinceId;

        // "-1" picks the whole province, so the provinceName parameter is shown and saved;
        // otherwise cityName is.
        if (cityCode.equals("-1")) {
            cityNameView.setText(provinceName);
            AppPreferences.getInstance().setCityName(provinceName);
        } else {
            cityNameView.setText(cityName);
            AppPreferences.getInstance().setCityName(cityName);
        }

        /**
         * 刷新页面
         */
        specialists.clear();
        // lastId goes back to 0 before the request, so the new city starts from the first page
        // instead of after the old cursor.
        adapter.notifyDataSetChanged();
        lastId = 0;
        requestSpecialists();

        /**
         * 将筛选参数存储
         */
        AppPreferences.getInstance().setCityCode(cityCode);
        AppPreferences.getInstance().setProvinceId(provinceId);
    }


    /**
     * 获取页面数据
     */
    private void requestSpecialists() {
        // Example: lastId 0, cityCode "-1" and provinceId 17 post last_id=0, city_code=-1,
        // province_id=17. This method never clears rows; callers that want a fresh list clear them
        // and zero lastId first.
        Map<String, String> params = new HashMap<>();
        params.put("last_id", lastId + "");
        params.put("city_code", cityCode);
        params.put("province_id", provinceId + "");

        ApiClient client = new ApiClient(context);
        client.postUrl(params, "https://www.app-server.example/API/index.php?r=specialist/index",
                new SpecialistListCallback(this));
    }

    /**
     * 类型 选择框
     */
    private void showTypeDialog() {
        OptionPickerDialog optionPickerDialog = new OptionPickerDialog(getActivity(),
                new TypeSelectListener(this));
        optionPickerDialog.setOptions(AppPreferences.getInstance().getProfessionType());
        optionPickerDialog.show();
    }

    /**
     * 价格 选择框
     */
    private void showPriceDialog() {
        // The price options come from AppPreferences' profession price list, and
        // PriceSelectListener receives the pick.
        OptionPickerDialog optionPickerDialog = new OptionPickerDialog(getActivity(),
                new PriceSelectListener(this));
        optionPickerDialog.setOptions(AppPreferences.getInstance().getProfessionPrice());
        optionPickerDialog.show();
    }

}
