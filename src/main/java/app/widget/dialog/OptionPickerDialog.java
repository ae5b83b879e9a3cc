/*
 * A bottom sheet that lists option names. setOptions fills two parallel lists, the items and their
 * names, and the ArrayAdapter shows the names list in place. A tapped row's position indexes the
 * items list to get the value and name for PickerListener. Until setOptions is called the list is
 * empty.
 */
package app.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zallano.mobile.R;
import com.zallano.mobile.bean.ZsSelectionItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the names of the options; a tap hands the option's value and name to the listener.
 * A value of -1 stands for "no filter".
 */
public class OptionPickerDialog extends Dialog implements AdapterView.OnItemClickListener, View.OnClickListener {

    public interface PickerListener {
        void onPicked(int value, String name);
    }

    public final PickerListener listener;
    public List<ZsSelectionItem> options = new ArrayList<>();
    /**
     * The adapter's backing list. It must stay in step with options so that row positions match
     * items.
     */
    public List<String> names = new ArrayList<>();
    public ArrayAdapter<String> adapter;
    public ListView optionList;

    public OptionPickerDialog(Activity activity, PickerListener listener) {
        super(activity, R.style.WidgetDialog);
        this.listener = listener;
        setContentView(R.layout.dialog_option_picker);
        // The window spans the full width and sits at the bottom of the screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        optionList = (ListView) findViewById(R.id.lv_options);
        adapter = new ArrayAdapter<>(activity, R.layout.item_dialog_option, R.id.tv_option, names);
        optionList.setAdapter(adapter);
        optionList.setOnItemClickListener(this);
        findViewById(R.id.btn_dialog_cancel).setOnClickListener(this);
    }

    public void setOptions(List<ZsSelectionItem> items) {
        // The lists are cleared in place rather than replaced, because the adapter holds this same
        // names list.
        options.clear();
        names.clear();
        // A null list leaves the picker empty.
        if (items != null) {
            options.addAll(items);
            for (ZsSelectionItem item : items) {
                names.add(item.getName());
            }
        }
        // Makes the list view redraw from the changed backing list.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dismiss();
        ZsSelectionItem item = options.get(position);
        // The value and name come from the same item; for example, value -1 for a no-filter entry.
        listener.onPicked(item.getValue(), item.getName());
    }

    @Override
    public void onClick(View v) {
        // The cancel button closes the dialog without calling the listener.
        dismiss();
    }
}
