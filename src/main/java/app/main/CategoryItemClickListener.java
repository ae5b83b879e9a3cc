/*
 * Handles a tap on a category row in ProfessionFragment. When the tapped category differs from the
 * current typeId, it stores the new id, highlights that row, empties the profession list and
 * requests professions for that type.
 */
package app.main;

import android.view.View;
import android.widget.AdapterView;

public class CategoryItemClickListener implements AdapterView.OnItemClickListener {
    public final ProfessionFragment fragment;

    public CategoryItemClickListener(ProfessionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Tapping the category that is already selected does nothing, so no duplicate request is
        // sent.
        if (fragment.typeId != fragment.categories.get(position).getId()) {
            fragment.typeId = fragment.categories.get(position).getId();
            fragment.categoryAdapter.setSelectedPosition(position);
            fragment.professions.clear();
            fragment.professionAdapter.notifyDataSetChanged();
            ProfessionFragment.reloadProfessions(fragment);
        }
    }
}
