/*
 * Writes the date chosen in the picker into the user being edited and into the birthday label.
 */
package app.ui.listener;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.zallano.mobile.activity.my.ProfileUpdateActivity;

import java.util.Locale;

/**
 * 生日选择。The picker month is zero-based; the birthday is kept as yyyy-MM-dd.
 */
public class BirthdayPickListener implements DatePickerDialog.OnDateSetListener {
    public final ProfileUpdateActivity activity;

    public BirthdayPickListener(ProfileUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // For example, year 2001, month 2, day 5 gives 2001-03-05. %02d pads the month and day,
        // and the fixed locale keeps the format independent of the device setting.
        String birthday = String.format(Locale.CHINA, "%d-%02d-%02d", year, month + 1, dayOfMonth);
        activity.userInfo.setBirthday(birthday);
        activity.birthText.setText(birthday);
    }
}
