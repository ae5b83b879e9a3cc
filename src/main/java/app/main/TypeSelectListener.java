/*
 * Picker callback for the type dialog that SpecialistListFragment.showTypeDialog builds; it keeps
 * a reference to that fragment.
 */
package app.main;

import app.widget.dialog.OptionPickerDialog;

/**
 * 选择类型 监听类
 *
 */
public class TypeSelectListener implements OptionPickerDialog.PickerListener {

    public final SpecialistListFragment fragment;

    public TypeSelectListener(SpecialistListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPicked(int selectedIndex, String selectedType) {
    }
}
