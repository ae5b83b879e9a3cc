// Stand-in for the necer ncalendar library (com.necer): page or selection change in the single modes;
// month is 1-12, localDate the selected date (null when none). The stand-in has only the MULTIPLE mode,
// so it never calls this.
package com.necer.listener;

import com.necer.calendar.BaseCalendar;

import org.joda.time.LocalDate;

public interface OnCalendarChangedListener {

    void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate);
}
