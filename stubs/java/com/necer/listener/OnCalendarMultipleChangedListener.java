// Stand-in for the necer ncalendar library (com.necer): page or selection change in MULTIPLE mode; month is
// 1-12, currPagerSelectedList the selected dates of the shown month, allSelectedList every selected date.
package com.necer.listener;

import com.necer.calendar.BaseCalendar;

import org.joda.time.LocalDate;

import java.util.List;

public interface OnCalendarMultipleChangedListener {

    void onCalendarChange(BaseCalendar baseCalendar, int year, int month,
                          List<LocalDate> currPagerSelectedList, List<LocalDate> allSelectedList);
}
