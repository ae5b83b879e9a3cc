/*
 * Keeps the activity's month heading in step with the calendar by writing the shown year and
 * month, joined by the 年 and 月 markers, each time the page changes. The localDate argument is not
 * used.
 */
package app.activity.listener;

import com.necer.calendar.BaseCalendar;
import com.necer.listener.OnCalendarChangedListener;
import com.zallano.mobile.activity.common.CalendarActivity;

import org.joda.time.LocalDate;

public class CalendarChangedListener implements OnCalendarChangedListener {

    public final CalendarActivity activity;

    public CalendarChangedListener(CalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCalendarChange(BaseCalendar calendar, int year, int month, LocalDate localDate) {
        activity.monthText.setText(year + "年" + month + "月");
    }

}
