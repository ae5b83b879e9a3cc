/*
 * Opens ForumPostInfoActivity for a tapped post on the profession detail page.
 */
package app.profession.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zallano.mobile.activity.forum.ForumPostInfoActivity;
import com.zallano.mobile.activity.profession.ProfessionDetailActivity;

public class ProfessionDetailPostClickListener implements AdapterView.OnItemClickListener {

    public final ProfessionDetailActivity activity;

    public ProfessionDetailPostClickListener(ProfessionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent it = new Intent(activity.mContext, ForumPostInfoActivity.class);
        // position indexes activity.posts directly, so row order must match that list; the post's
        // id travels under the "pid" extra.
        it.putExtra("pid", activity.posts.get(position).getPid());
        activity.startActivity(it);
    }
}
