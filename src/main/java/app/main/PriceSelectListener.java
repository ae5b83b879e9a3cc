/*
 * Picker callback attached to the price dialog that SpecialistListFragment.showPriceDialog opens;
 * it keeps a reference to that fragment.
 */
package app.main;

import app.widget.dialog.OptionPickerDialog;

/**
 * 选择价格 监听类
 *
 */
public class PriceSelectListener implements OptionPickerDialog.PickerListener {

    public final SpecialistListFragment fragment;

    public PriceSelectListener(SpecialistListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPicked(int selectedIndex, String selectedPrice) {
    }
}
