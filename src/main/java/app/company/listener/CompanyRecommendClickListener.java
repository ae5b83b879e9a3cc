/*
 * Opens the detail screen of a tapped recommended company, passing its cid as company_id. It then
 * finishes the current screen, so the new detail replaces it instead of stacking on top.
 */
package app.company.listener;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zallano.mobile.activity.company.CompanyDetailActivity;

public class CompanyRecommendClickListener implements AdapterView.OnItemClickListener {

    public final CompanyDetailActivity activity;

    public CompanyRecommendClickListener(CompanyDetailActivity activity) { this.activity = activity; }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.startActivity(new Intent(activity.context, CompanyDetailActivity.class)
                .putExtra("company_id", activity.recommends.get(position).getCid()));
        activity.finish();
    }
}
