package app.activity.listener;

import com.zallano.mobile.activity.common.CalendarActivity;

import java.util.List;

import i.d.a.u;

public class CalendarDateListener implements c.l.e.b_2 {

    public final CalendarActivity activity;

    public CalendarDateListener(CalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.l.b.c_2 calendar, int year, int month,
                  List<u> pageDates, List<u> selectedDates) {
        // The year and month are shown as given, with no offset added.
        activity.titleView.setText(year + "年" + month + "月");
        // The selected dates are replaced, not merged, on each callback.
        activity.selectedDates.clear();
        activity.selectedDates.addAll(selectedDates);
    }

}
