// Stand-in for the necer ncalendar library (com.necer): a month page of day cells (weeks from Sunday, six
// rows) over org.joda.time.LocalDate, in the MULTIPLE mode: tapping a day selects or unselects it; a
// horizontal swipe, or toLastPager()/toNextPager(), turns the month. Each page shown and each tap calls
// the OnCalendarMultipleChangedListener (the OnCalendarChangedListener is that of the single modes).
package com.necer.calendar;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.necer.enumeration.SelectedModel;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.listener.OnCalendarMultipleChangedListener;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builds a week-day header and a 6 × 7 grid of day cells, then redraws them from pageMonth and
 * selectedDates after each swipe, page turn or tap. Only the MULTIPLE behaviour exists: a tap
 * always toggles its day.
 */
public abstract class BaseCalendar extends LinearLayout {

    static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    OnCalendarMultipleChangedListener onCalendarMultipleChangedListener;
    LocalDate pageMonth = new LocalDate().withDayOfMonth(1);
    final List<LocalDate> selectedDates = new ArrayList<>();
    final TextView[] cells = new TextView[42];
    final GestureDetector gestureDetector;
    boolean shown;

    public BaseCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        for (String day : WEEK) {
            header.addView(newCell(context, day, 0xFF888888), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        addView(header);
        for (int row = 0; row < 6; row++) {
            LinearLayout week = new LinearLayout(context);
            for (int col = 0; col < 7; col++) {
                TextView cell = newCell(context, "", 0xFF333333);
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onDayClick((LocalDate) v.getTag());
                    }
                });
                cells[row * 7 + col] = cell;
                week.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            }
            addView(week);
        }
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e1 == null || Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                float dx = e2.getX() - e1.getX();
                if (Math.abs(dx) < getWidth() / 5f) {
                    return false;
                }
                if (dx < 0) {
                    toNextPager();
                } else {
                    toLastPager();
                }
                return true;
            }
        });
        render();
    }

    private TextView newCell(Context context, String text, int color) {
        TextView cell = new TextView(context);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        cell.setPadding(0, pad, 0, pad);
        cell.setGravity(Gravity.CENTER);
        cell.setText(text);
        cell.setTextColor(color);
        return cell;
    }

    /**
     * The body is empty, so the mode is ignored and taps always toggle; the library switches
     * between its single and multiple selection behaviour here.
     */
    public void setSelectedMode(SelectedModel selectedModel) {
    }

    /**
     * The body is empty, so this listener is never called; the library calls it on each change in
     * the single selection modes.
     */
    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
    }

    public void setOnCalendarMultipleChangedListener(OnCalendarMultipleChangedListener listener) {
        onCalendarMultipleChangedListener = listener;
    }

    public void toLastPager() {
        showMonth(pageMonth.minusMonths(1));
    }

    public void toNextPager() {
        showMonth(pageMonth.plusMonths(1));
    }

    void showMonth(LocalDate month) {
        pageMonth = month.withDayOfMonth(1);
        render();
        notifyChanged();
    }

    void onDayClick(LocalDate date) {
        if (date.getYear() != pageMonth.getYear() || date.getMonthOfYear() != pageMonth.getMonthOfYear()) {
            pageMonth = date.withDayOfMonth(1);
        }
        if (!selectedDates.remove(date)) {
            selectedDates.add(date);
        }
        render();
        notifyChanged();
    }

    void notifyChanged() {
        int year = pageMonth.getYear();
        int month = pageMonth.getMonthOfYear();
        if (onCalendarMultipleChangedListener != null) {
            List<LocalDate> all = new ArrayList<>(selectedDates);
            Collections.sort(all);
            List<LocalDate> page = new ArrayList<>();
            for (LocalDate date : all) {
                if (date.getYear() == year && date.getMonthOfYear() == month) {
                    page.add(date);
                }
            }
            onCalendarMultipleChangedListener.onCalendarChange(this, year, month, page, all);
        }
    }

    void render() {
        LocalDate today = new LocalDate();
        // Joda weeks start on Monday (1) and end on Sunday (7); the page starts on the Sunday before.
        LocalDate first = pageMonth.minusDays(pageMonth.getDayOfWeek() % 7);
        for (int i = 0; i < cells.length; i++) {
            LocalDate date = first.plusDays(i);
            TextView cell = cells[i];
            cell.setTag(date);
            cell.setText(String.valueOf(date.getDayOfMonth()));
            boolean inMonth = date.getMonthOfYear() == pageMonth.getMonthOfYear();
            boolean selected = selectedDates.contains(date);
            cell.setTextColor(selected ? 0xFFFFFFFF : inMonth ? 0xFF333333 : 0xFFCCCCCC);
            cell.setTypeface(null, date.equals(today) ? Typeface.BOLD : Typeface.NORMAL);
            if (selected) {
                GradientDrawable mark = new GradientDrawable();
                mark.setShape(GradientDrawable.OVAL);
                mark.setColor(0xFF2F80ED);
                cell.setBackground(mark);
            } else {
                cell.setBackground(null);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!shown) {
            shown = true;
            notifyChanged();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        gestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
}
