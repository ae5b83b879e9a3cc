/*
 * Opens ForumPostInfoActivity for a tapped row of the school post list, passing that post's pid as
 * the "pid" extra.
 */
package app.school;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zallano.mobile.activity.forum.ForumPostInfoActivity;
import com.zallano.mobile.activity.school.SchoolPostActivity;

public class PostItemClickListener implements AdapterView.OnItemClickListener {
    public final SchoolPostActivity activity;

    public PostItemClickListener(SchoolPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Position i indexes posts directly, so posts must stay in the same order as the adapter's
        // rows.
        Intent intent = new Intent(activity.context, ForumPostInfoActivity.class);
        intent.putExtra("pid", activity.posts.get(i).getPid());
        activity.startActivity(intent);
    }
}
