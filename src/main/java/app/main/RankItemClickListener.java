/*
 * Opens the rank detail screen for the tapped cell of the company fragment's rank grid, passing
 * that rank's id and name.
 */
package app.main;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zallano.mobile.activity.school.RankDetailActivity;

public class RankItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    
    
    public final CompanyFragment fragment;

    public RankItemClickListener(CompanyFragment fragment) {
       this.fragment = fragment;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(fragment.context, RankDetailActivity.class);
        // position indexes fragment.ranks directly; this matches the grid because RankAdapter is
        // built over that same list.
        intent.putExtra("rank_id", fragment.ranks.get(position).getRid());
        intent.putExtra("rank_name", fragment.ranks.get(position).getName());
        fragment.startActivity(intent);
    }
}
