/*
 * Opens CompanyDetailActivity when a company row is tapped, passing that row's cid under the
 * "company_id" extra, which is read from the fragment's companies list at click time.
 */
package app.main;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zallano.mobile.activity.company.CompanyDetailActivity;

/**
 * 公司列表 点击事件
 *
 */
public class CompanyItemClickListener implements AdapterView.OnItemClickListener {

    public final CompanyFragment fragment;

    public CompanyItemClickListener(CompanyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes fragment.companies directly, so the adapter rows must keep the same
        // order as that list.
        fragment.startActivity(new Intent(fragment.context,
                CompanyDetailActivity.class).putExtra("company_id",
                fragment.companies.get(position).getCid()));
    }
}
