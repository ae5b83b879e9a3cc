/*
 * Opens the rank detail screen for a tapped rank, passing its rid, description and name as
 * rank_id, description and rank_name extras. The position indexes activity.ranks directly, and the
 * detail load task refills that list only from a non-empty rank list.
 */
package app.company.listener;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zallano.mobile.activity.company.CompanyDetailActivity;
import com.zallano.mobile.activity.school.RankDetailActivity;

public class CompanyRankClickListener implements AdapterView.OnItemClickListener {

    public final CompanyDetailActivity activity;

    public CompanyRankClickListener(CompanyDetailActivity activity) { this.activity = activity; }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.startActivity(new Intent(activity.context, RankDetailActivity.class)
                .putExtra("rank_id", activity.ranks.get(position).getRid())
                .putExtra("description", activity.ranks.get(position).getDescription())
                .putExtra("rank_name", activity.ranks.get(position).getName()));
    }
}
