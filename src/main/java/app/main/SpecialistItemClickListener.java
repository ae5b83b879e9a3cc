/*
 * Opens SpecialistDetailActivity for the tapped row, passing that specialist's sid under the "sid"
 * extra.
 */
package app.main;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zallano.mobile.activity.specialist.SpecialistDetailActivity;

/**
 * 专家列表 点击事件
 *
 */
public class SpecialistItemClickListener implements AdapterView.OnItemClickListener{

    public final SpecialistListFragment fragment;

    public SpecialistItemClickListener(SpecialistListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes fragment.specialists directly; context is the activity stored in
        // initViews.
        fragment.startActivity(new Intent(fragment.context,
                SpecialistDetailActivity.class).putExtra("sid",
                fragment.specialists.get(position).getSid()));
    }
}
