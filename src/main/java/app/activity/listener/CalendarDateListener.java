/*
 * Keeps the calendar screen's month label and its selected-date list in step with the calendar
 * widget. Each change rewrites the label from the year and month, then swaps in the widget's
 * current selection.
 */
package app.activity.listener;

import com.necer.calendar.BaseCalendar;
import com.necer.listener.OnCalendarMultipleChangedListener;
import com.zallano.mobile.activity.common.CalendarActivity;

import java.util.List;

import org.joda.time.LocalDate;

public class CalendarDateListener implements OnCalendarMultipleChangedListener {

    public final CalendarActivity activity;

    public CalendarDateListener(CalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCalendarChange(BaseCalendar calendar, int year, int month,
                  List<LocalDate> pageDates, List<LocalDate> selectedDates) {
        activity.monthText.setText(year + "年" + month + "月");
        // Clearing first makes the shared list mirror the widget's selection rather than pile up
        // dates from earlier changes.
        activity.selectedDates.clear();
        activity.selectedDates.addAll(selectedDates);
    }

}
