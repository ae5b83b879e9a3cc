/*
 * Turns a tap on a profession grid cell into opening that profession's detail screen, looking up
 * the pid at the same index in the list given at construction.
 */
package app.cart.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.zallano.mobile.bean.ZsProfession;

import app.util.IntentNavigator;

import java.util.List;

/**
 * Opens the tapped profession of a category grid in ProfessionAdapter.
 */
public class ProfessionGridItemClickListener implements AdapterView.OnItemClickListener {
    public final Context context;
    public final List<ZsProfession> professions;

    public ProfessionGridItemClickListener(Context context, List<ZsProfession> professions) {
        this.context = context;
        this.professions = professions;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes professions directly, so this list must be in the same order as the
        // grid adapter's items.
        IntentNavigator.openProfessionDetail(context, professions.get(position).getPid());
    }
}
