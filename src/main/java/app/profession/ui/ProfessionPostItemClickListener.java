/*
 * Opens ForumPostInfoActivity for a tapped post in the profession post list. It passes the post's
 * id under "pid" and reads it from activity.posts by position, so rows must keep that list's
 * order.
 */
package app.profession.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zallano.mobile.activity.forum.ForumPostInfoActivity;
import com.zallano.mobile.activity.profession.ProfessionPostActivity;

public class ProfessionPostItemClickListener implements AdapterView.OnItemClickListener {

    public final ProfessionPostActivity activity;

    public ProfessionPostItemClickListener(ProfessionPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent it = new Intent(activity.context, ForumPostInfoActivity.class);
        it.putExtra("pid", activity.posts.get(position).getPid());
        activity.startActivity(it);
    }
}
