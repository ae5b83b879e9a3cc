/*
 * Shows a pull-to-refresh list of ZsSchool entries, filtered by province, city, finance type and
 * school type, where each filter row opens either a city picker activity or an option dialog. The
 * filter state, the paging cursor and the rows live in public fields, and the listener and
 * callback objects built with this fragment reach them through that reference. loadSchools builds
 * the POST parameters from those fields and hands the reply to SchoolRequestCallback. onCreateView
 * runs initViews before resetFilters and loadSchools, because both of those use views and the
 * adapter that initViews creates.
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

import app.cart.adapter.ConsultAdapter;
import app.net.ApiClient;
import app.social.AppPreferences;
import app.util.ToastUtil;
import app.widget.dialog.OptionPickerDialog;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.zallano.mobile.R;
import com.zallano.mobile.activity.common.CityChooseActivity;
import com.zallano.mobile.activity.school.SchoolSearchActivity;
import com.zallano.mobile.bean.ZsSchool;
import com.zallano.mobile.view.ExpandableHeightListView;
import com.zallano.mobile.view.PageEmptyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Main page school list with city, finance and school type filters.
 */
public class SchoolListFragment extends Fragment implements View.OnClickListener {

    /**
     * The city picker is started through the host activity, so the result for this code arrives at
     * the activity's onActivityResult, not at this fragment's.
     */
    public static final int CITY_REQUEST_CODE = 1001;

    public PullToRefreshScrollView refreshScroll;
    public LinearLayout selectLayout;
    public ExpandableHeightListView listView;
    public ConsultAdapter adapter;
    public TextView typeNameView;
    public TextView financeNameView;
    public TextView cityNameView;
    public PageEmptyView emptyView;

    /**
     * These are the rows shown by ConsultAdapter; loadSchools clears and refills this same list
     * instead of assigning a new one.
     */
    public List<ZsSchool> schools = new ArrayList<>();
    /**
     * "-1" means no city filter: loadSchools then leaves city_code out and sends only province_id.
     */
    public String cityCode = "-1";
    public String provinceName = "";
    public int provinceId = 17;

    /**
     * For both school filters, any value of 0 or below counts as unset and is left out of the
     * request.
     */
    public int financeType = -1;
    public int schoolType = -1;
    /**
     * Paging cursor sent as last_id; it is set back to 0 whenever the list is cleared for a fresh
     * load.
     */
    public int lastId;
    /**
     * Set from getActivity() in initViews, so it is null until onCreateView has run.
     */
    public Context context;

    /**
     * Static entry for the helper listener classes, since loadSchools is private; true restarts
     * with last_id 0 on an empty list, false keeps the rows and the current cursor.
     */
    public static void reloadSchools(SchoolListFragment fragment, boolean clearExisting) {
        fragment.loadSchools(clearExisting);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Handles the four click targets wired in initViews; the city picker is asked for all_city=1
     * and is launched through the host activity.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_select_city:
                getActivity().startActivityForResult(
                        new Intent(context, CityChooseActivity.class).putExtra("all_city", 1),
                        CITY_REQUEST_CODE
                );
                break;
            case R.id.rl_select_profession:
                showFinanceDialog();
                break;
            case R.id.rl_select_type:
                showSchoolTypeDialog();
                break;
            case R.id.iv_search:
                startActivity(new Intent(context, SchoolSearchActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Order matters: resetFilters writes cityNameView and loadSchools notifies the adapter, and
     * initViews creates both.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_main_school, container, false);
        initViews(v);
        resetFilters();
        loadSchools(true);
        return v;
    }

    /**
     * Reapplies the white status bar each time the fragment becomes visible again; initViews
     * applies it only on first creation.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            ToastUtil.setStatusBarColor(SchoolListFragment.this, "#FFFFFF", true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Binds the views, sets pull-to-refresh to BOTH so that pull-down and pull-up each fire the
     * listener, and builds the adapter over schools. AppPreferences.init runs here before the
     * dialogs and filters call getInstance.
     */
    private void initViews(View rootView) {
        context = getActivity();
        AppPreferences.init(context);

        emptyView = (PageEmptyView) rootView.findViewById(R.id.pg_view);
        refreshScroll = (PullToRefreshScrollView) rootView.findViewById(R.id.scroll_wrap);
        listView = (ExpandableHeightListView) rootView.findViewById(R.id.list_view);
        cityNameView = (TextView) rootView.findViewById(R.id.tv_city_name);
        selectLayout = (LinearLayout) rootView.findViewById(R.id.ll_select);
        financeNameView = (TextView) rootView.findViewById(R.id.tv_finance_name);
        typeNameView = (TextView) rootView.findViewById(R.id.tv_type_name);

        listView.setExpanded(true);
        refreshScroll.setMode(PullToRefreshBase.Mode.BOTH);
        refreshScroll.setOnRefreshListener(new SchoolListRefreshListener(this));
        adapter = new ConsultAdapter(context, schools);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new SchoolItemClickListener(this));

        rootView.findViewById(R.id.rl_select_profession).setOnClickListener(this);
        rootView.findViewById(R.id.rl_select_city).setOnClickListener(this);
        rootView.findViewById(R.id.rl_select_type).setOnClickListener(this);
        rootView.findViewById(R.id.iv_search).setOnClickListener(this);

        ToastUtil.setStatusBarColor(SchoolListFragment.this, "#FFFFFF", true);
    }

    /**
     * Resets the filters to the default province (Henan) and shows its name.
     */
    private void resetFilters() {
        // Any saved city is ignored: it always starts from provinceId 17 with no city filter.
        // financeType and schoolType keep their current values.
        AppPreferences.init(getActivity());
        provinceName = "河南省";
        provinceId = 17;
        cityCode = "-1";
        cityNameView.setText(provinceName);
    }

    /**
     * A code of "-1" means a whole-province choice, so allCityName is shown and saved; otherwise
     * the city name is used. Example: code "-1" with provId 17 shows allCityName and requests
     * province_id=17 with no city_code.
     */
    public void onCitySelected(String code, String name, int provId, String allCityName) {
        cityCode = code;
        provinceId = provId;

        if (code.equals("-1")) {
            cityNameView.setText(allCityName);
            AppPreferences.getInstance().setCityName(allCityName);
        } else {
            cityNameView.setText(name);
            AppPreferences.getInstance().setCityName(name);
        }

        // loadSchools reads cityCode and provinceId, so they are assigned above before this call;
        // the preference writes come after the request has been sent.
        loadSchools(true);

        AppPreferences.getInstance().setCityCode(cityCode);
        AppPreferences.getInstance().setProvinceId(provinceId);
    }

    /**
     * The finance options are read from AppPreferences, and SchoolFinanceListener receives the
     * pick.
     */
    private void showFinanceDialog() {
        OptionPickerDialog optionPickerDialog = new OptionPickerDialog(getActivity(),
                new SchoolFinanceListener(this));
        optionPickerDialog.setOptions(AppPreferences.getInstance().getFinanceType());
        optionPickerDialog.show();
    }

    /**
     * The school type options are read from AppPreferences, and SchoolFilterListener receives the
     * pick.
     */
    private void showSchoolTypeDialog() {
        OptionPickerDialog optionPickerDialog = new OptionPickerDialog(getActivity(),
                new SchoolFilterListener(this));
        optionPickerDialog.setOptions(AppPreferences.getInstance().getSchoolType());
        optionPickerDialog.show();
    }

    /**
     * Example: lastId 0, provinceId 17, cityCode "-1", schoolType 2 and financeType -1 give
     * last_id=0, province_id=17, school_type=2. A new ApiClient is created for each call.
     */
    private void loadSchools(boolean clearExisting) {
        // Clearing also zeroes lastId, so a new filter starts at the beginning instead of sending
        // the old cursor.
        if (clearExisting) {
            schools.clear();
            adapter.notifyDataSetChanged();
            lastId = 0;
        }

        Map<String, String> params = new HashMap<>();
        params.put("last_id", lastId + "");
        params.put("province_id", provinceId + "");
        if (!cityCode.equals("-1")) {
            params.put("city_code", cityCode);
        }
        if (schoolType > 0) {
            params.put("school_type", schoolType + "");
        }
        if (financeType > 0) {
            params.put("finance_type", financeType + "");
        }

        ApiClient client = new ApiClient(context);
        client.postUrl(params, "https://www.app-server.example/API/index.php?r=school/index",
                new SchoolRequestCallback(this));
    }

}
