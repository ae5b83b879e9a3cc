/*
 * Shows a paged list of companies and a grid of rankings for one city, with a pull-to-refresh
 * scroll wrapper, a search entry and a city picker. onCreateView binds the views, restores the
 * saved city, then requests both lists. The company and rank callbacks post their results back to
 * the UI thread, where the tasks append to the companies and ranks lists and notify the adapters.
 * lastId carries the paging cursor between company requests. Changing city resets that cursor and
 * saves the new city to AppPreferences.
 */
package app.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.zallano.mobile.R;
import com.zallano.mobile.activity.common.CityChooseActivity;
import com.zallano.mobile.activity.school.SchoolSearchActivity;
import com.zallano.mobile.bean.CpCompany;
import com.zallano.mobile.bean.ZsRank;
import com.zallano.mobile.view.ExpandGridView;
import com.zallano.mobile.view.ExpandableHeightListView;
import com.zallano.mobile.view.PageEmptyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.cart.adapter.CompanyAdapter;
import app.cart.adapter.RankAdapter;
import app.net.ApiClient;
import app.social.AppPreferences;
import app.util.ToastUtil;

public class CompanyFragment extends Fragment implements View.OnClickListener {

    /**
     * The city picker is started through the host activity, so its result is delivered to the
     * activity's onActivityResult rather than to this fragment's.
     */
    public static final int REQUEST_CODE_CITY = 1001;

    public Context context;
    public PullToRefreshScrollView refreshView;
    
    public List<CpCompany> companies = new ArrayList<>();
    public CompanyAdapter companyAdapter;
    public ExpandableHeightListView companyListView;
    /**
     * Paging cursor sent as last_id. It starts at 0 and is set to the score of the last company in
     * each non-empty page.
     */
    public int lastId;
    
    public List<ZsRank> ranks = new ArrayList<>();
    public RankAdapter rankAdapter;
    public ExpandGridView rankGridView;
    
    
    public PageEmptyView emptyView;
    public TextView cityNameView;
    /**
     * City code sent with every request. It stays empty until restoreCity fills it from
     * preferences or from the default.
     */
    public String cityCode = "";
    public String cityName = "";

    /** Static entry point for reloading the company list of the given fragment. */
    public static void reloadCompanyList(CompanyFragment fragment) {
        fragment.fetchCompanyList();
    }

    /** Static entry point for reloading the rank list of the given fragment. */
    public static void reloadRankList(CompanyFragment fragment) {
        fragment.fetchRankList();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_search:
                // Search opens with the current city code so that its results are scoped to the
                // same city.
                startActivity(new Intent(context, SchoolSearchActivity.class).putExtra("city_code", cityCode));
                break;
            case R.id.tv_city_name:
                Intent intent = new Intent(context, CityChooseActivity.class);
                getActivity().startActivityForResult(intent, REQUEST_CODE_CITY);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_main_company, container, false);
        // bindViews must run first, because it sets context and creates cityNameView and
        // rankAdapter, which restoreCity and fetchRankList use. restoreCity must come before the
        // two fetches so that they send the saved city code.
        bindViews(root);
        restoreCity();
        fetchCompanyList();
        fetchRankList();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        
    }

    
    private void fetchCompanyList() {
        HashMap<String, String> params = new HashMap<>();
        // Example: after a page whose last company has score 57, the next request sends last_id
        // "57"; on first load, or after a city change, it sends "0".
        params.put("last_id", lastId + "");
        params.put("city_code", cityCode);
        new ApiClient(context).postUrl(params, "https://www.app.example/API/index.php?r=company/index", new CompanyListCallback(this));
    }

    
    private void fetchRankList() {
        // RankListSuccessTask appends to this list, so clearing it before the request keeps a
        // reload from showing the same ranks twice.
        ranks.clear();
        rankAdapter.notifyDataSetChanged();
        HashMap<String, String> params = new HashMap<>();
        params.put("city_code", cityCode);
        new ApiClient(context).postUrl(params, "https://www.app.example/API/index.php?r=company/home", new RankListCallback(this));
    }

    
    private void bindViews(View root) {
        context = getActivity();
        AppPreferences.init(context);
        emptyView = (PageEmptyView) root.findViewById(R.id.pg_view);
        refreshView = (PullToRefreshScrollView) root.findViewById(R.id.scroll_wrap);
        companyListView = (ExpandableHeightListView) root.findViewById(R.id.list_view);
        rankGridView = (ExpandGridView) root.findViewById(R.id.eg_rank);
        cityNameView = (TextView) root.findViewById(R.id.tv_city_name);
        root.findViewById(R.id.rl_search).setOnClickListener(this);
        cityNameView.setOnClickListener(this);
        companyListView.setExpanded(true);
        // Mode BOTH enables pull gestures at both the top and the bottom of the scroll view; the
        // listener receives this fragment.
        refreshView.setMode(PullToRefreshBase.Mode.BOTH);
        refreshView.setOnRefreshListener(new CompanyRefreshListener(this));
        companyAdapter = new CompanyAdapter(context, companies);
        companyListView.setAdapter(companyAdapter);
        companyListView.setOnItemClickListener(new CompanyItemClickListener(this));
        rankAdapter = new RankAdapter(context, ranks, true);
        rankGridView.setAdapter(rankAdapter);
        rankGridView.setOnItemClickListener(new RankItemClickListener(this));
        ToastUtil.setStatusBarColor(this, "#FFFFFF", true);
    }

    private void restoreCity() {
        AppPreferences.init(getActivity());
        cityCode = AppPreferences.getInstance().getCityCode();
        // An empty saved code falls back to a fixed default code, and an empty saved name falls
        // back to a default name. After a restore, requests therefore do not send an empty
        // city_code.
        if (cityCode.equals("")) {
            cityCode = "0512";
        }
        cityName = AppPreferences.getInstance().getCityName();
        if (cityName.equals("")) {
            cityName = "苏州";
        }
        cityNameView.setText(cityName);
    }

    /**
     * Switching city restarts paging: the list is cleared and lastId is reset to 0 before the
     * first page for the new city is requested. The choice is then saved so that restoreCity picks
     * it up next time. The rank grid is not reloaded here.
     */
    public void onCityChanged(String code, String name) {
        cityCode = code;
        cityNameView.setText(name);
        companies.clear();
        companyAdapter.notifyDataSetChanged();
        lastId = 0;
        fetchCompanyList();
        AppPreferences.getInstance().setCityCode(code);
        AppPreferences.getInstance().setCityName(name);
    }
}
