/*
 * Opens the forum post screen for a tapped post, passing its pid. The list position is used
 * directly as an index into the activity's posts list, so the two must stay in the same order.
 */
package app.company.listener;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zallano.mobile.activity.company.CompanyDetailActivity;
import com.zallano.mobile.activity.forum.ForumPostInfoActivity;

public class CompanyPostClickListener implements AdapterView.OnItemClickListener {

    public final CompanyDetailActivity activity;

    public CompanyPostClickListener(CompanyDetailActivity activity) { this.activity = activity; }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.startActivity(new Intent(activity.context, ForumPostInfoActivity.class)
                .putExtra("pid", activity.posts.get(position).getPid()));
    }
}
