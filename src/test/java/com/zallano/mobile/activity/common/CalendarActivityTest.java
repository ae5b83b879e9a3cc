/*
 * Checks CalendarActivity in feed mode. Confirming requires at least one date, no date before
 * today, and a run of consecutive days; a valid pick finishes with RESULT_OK and leaves the dates
 * in ascending order in AppState.selectedDates. The tap helper finds a day by the LocalDate tag on
 * each cell and pages forward once when the day is not on the current month page.
 */
package com.zallano.mobile.activity.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.zallano.mobile.R;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import app.config.AppState;

@RunWith(RobolectricTestRunner.class)
public class CalendarActivityTest {
    CalendarActivity activity;

    /** Taps the day's cell, turning the month page first when the day is not on it. */
    private void tap(LocalDate day) {
        // Two passes are made: the current page, then the page reached with toLastPager; a day
        // beyond that page is not tapped.
        for (int turn = 0; turn < 2; turn++) {
            // Rows 1 to 6 of the month view are searched, 7 cells each, and row 0 is skipped.
            for (int row = 1; row <= 6; row++) {
                ViewGroup week = (ViewGroup) activity.monthCalendar.getChildAt(row);
                for (int col = 0; col < 7; col++) {
                    View cell = week.getChildAt(col);
                    if (day.equals(cell.getTag())) {
                        cell.performClick();
                        return;
                    }
                }
            }
            activity.monthCalendar.toLastPager();
        }
    }

    private String confirm() {
        activity.sureButton.performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void fosterDatesMustBeFromTodayAndConsecutive() {
        activity = Robolectric.buildActivity(CalendarActivity.class,
                new Intent().putExtra("from_type", CalendarActivity.TYPE_FEED)).setup().get();
        LocalDate today = new LocalDate();
        assertEquals(today.getYear() + "年" + today.getMonthOfYear() + "月", activity.monthText.getText().toString());
        assertEquals("请选择寄养日期，需为连续日期", activity.descText.getText().toString());
        assertEquals("请选择日期", confirm());
        tap(today.minusDays(1));
        assertEquals("寄养日期不能早于今天", confirm());
        // Tapping yesterday a second time deselects it, so only future dates remain.
        tap(today.minusDays(1));
        tap(today.plusDays(3));
        tap(today.plusDays(1));
        // Days +3 and +1 leave a gap at +2.
        assertEquals("请选择连续日期", confirm());
        tap(today.plusDays(2));
        confirm();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The taps came in the order +3, +1, +2, yet the result is in ascending order.
        assertEquals(Arrays.asList(today.plusDays(1), today.plusDays(2), today.plusDays(3)), AppState.selectedDates);
    }
}
