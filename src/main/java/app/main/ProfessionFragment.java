/*
 * Shows professions filtered by a category list. onCreateView wires both lists and sends the first
 * request with typeId 0; the response task fills professions and then rebuilds the categories from
 * AppPreferences. Category taps change typeId and request again, and pull-from-start refresh goes
 * through ReloadRefreshListener. Fields are public so the listener, callback and task classes in
 * this package can read and change the lists, adapters and views directly, while the static reload
 * helpers give them access to the private request and update methods.
 */
package app.main;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.cart.adapter.CategoryAdapter;
import app.cart.adapter.ProfessionAdapter;
import app.net.ApiClient;
import app.social.AppPreferences;
import app.util.ToastUtil;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.zallano.mobile.R;
import com.zallano.mobile.bean.ZsProfessionCate;
import com.zallano.mobile.bean.ZsSelectionItem;
import com.zallano.mobile.view.ExpandableHeightListView;
import com.zallano.mobile.view.PageEmptyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProfessionFragment extends Fragment implements
        View.OnClickListener {
    /**
     * Backing list shared with professionAdapter; whoever changes it must then notify the adapter.
     */
    public List<ZsProfessionCate> professions = new ArrayList<ZsProfessionCate>();
    public List<ZsSelectionItem> categories = new ArrayList<ZsSelectionItem>();

    public PullToRefreshScrollView scrollView;

    public PageEmptyView emptyView;
    public ExpandableHeightListView listView;
    public ExpandableHeightListView categoryListView;
    /**
     * Category id sent as the type parameter; it starts at 0, the id of the first entry that
     * updateCategories inserts.
     */
    public int typeId;

    public ProfessionAdapter professionAdapter;
    public CategoryAdapter categoryAdapter;

    public Context context;

    public static void reloadProfessions(ProfessionFragment fragment) {
        fragment.requestProfessions();
    }

    public static void reloadCategories(ProfessionFragment fragment) {
        fragment.updateCategories();
    }

    private void updateCategories() {
        categories.clear();
        // This fixed entry with id 0 sits ahead of the stored profession types, so position 0 maps
        // to the default typeId.
        categories.add(new ZsSelectionItem(0, ""));
        categories.addAll(AppPreferences.getInstance().getProfessionType());
        categoryAdapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle saveInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_profession,
                container, false);
        // initViews must run first, because it sets context and creates the adapters that
        // requestProfessions and its callbacks use.
        this.initViews(view);
        this.requestProfessions();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean isHidden) {
        super.onHiddenChanged(isHidden);
        if (!isHidden) {
            // Reapplies the status bar color whenever the fragment is shown again after being
            // hidden.
            ToastUtil.setStatusBarColor(this, "", true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            default:
                break;
        }
    }

    private void initViews(View view) {
        context = getActivity();
        // AppPreferences is initialized here, before updateCategories calls getInstance on it.
        AppPreferences.init(context);

        // Empty View
        emptyView = (PageEmptyView) view.findViewById(R.id.pg_view);

        // Refresh Scroll View
        scrollView = (PullToRefreshScrollView) view
                .findViewById(R.id.scroll_wrap);
        // Only a pull down from the top triggers a refresh; there is no pull-up load.
        scrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        scrollView.setOnRefreshListener(new ReloadRefreshListener(
                ProfessionFragment.this));

        // Profession List
        listView = (ExpandableHeightListView) view
                .findViewById(R.id.list_view);
        listView.setExpanded(true);
        professionAdapter = new ProfessionAdapter(context, professions);
        listView.setAdapter(professionAdapter);

        // Category List
        categoryListView = (ExpandableHeightListView) view.findViewById(R.id.lv_category);
        categoryListView.setExpanded(true);
        categoryAdapter = new CategoryAdapter(context, categories);
        categoryListView.setAdapter(categoryAdapter);
        categoryListView.setOnItemClickListener(new CategoryItemClickListener(this));

        ToastUtil.setStatusBarColor(this, "", true);
    }

    private void requestProfessions() {
        HashMap<String, String> params = new HashMap<String, String>();
        // typeId is sent as a decimal string, for example 0 on the first load or the tapped
        // category's id afterward.
        params.put("type", "" + typeId);
        new ApiClient(context).postUrl(params, "https://www.campus-app.example/API/index.php?r=profession/category",
                new ProfessionRequestCallback(this));
    }
}
