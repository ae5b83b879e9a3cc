/*
 * Opens SchoolDetailActivity for the tapped row and passes that school's sid as the school_id
 * extra. Position indexes fragment.schools directly, so the adapter rows must stay in the same
 * order as that list.
 */
package app.main;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zallano.mobile.activity.school.SchoolDetailActivity;

public class SchoolItemClickListener implements AdapterView.OnItemClickListener {
    public final SchoolListFragment fragment;

    public SchoolItemClickListener(SchoolListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        fragment.startActivity(new Intent(fragment.context,
                SchoolDetailActivity.class).putExtra(
                "school_id", fragment.schools.get(position).getSid()));
    }
}
