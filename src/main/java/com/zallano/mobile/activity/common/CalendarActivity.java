/*
 * Multi-date picker on a month calendar, used for service reservations (TYPE_RESERVE) or foster
 * stays (TYPE_FEED) as chosen by the "from_type" extra. Listeners built with this activity are
 * attached to the calendar. onClick validates the public selectedDates list: it must be non-empty
 * and not before today, and for TYPE_FEED it must also be consecutive once sorted. Accepted dates
 * go back through the static AppState.selectedDates, not through the result intent, so the caller
 * reads them from there.
 */
package com.zallano.mobile.activity.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.activity.listener.CalendarDateListener;
import app.activity.listener.CalendarChangedListener;
import app.ui.BaseActivity;
import app.config.AppState;
import app.util.TimeFormatUtil;
import app.util.ToastUtil;

import com.necer.calendar.MonthCalendar;
import com.necer.enumeration.SelectedModel;
import com.zallano.mobile.R;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CalendarActivity extends BaseActivity implements View.OnClickListener {

    public Context context;
    public MonthCalendar monthCalendar;
    public TextView monthText;
    public TextView descText;
    public int fromType;

    /**
     * Chooses the description text and which checks apply in onClick.
     */
    public final static int TYPE_RESERVE = 1;
    public final static int TYPE_FEED = 2;

    public TextView sureButton;

    public List<LocalDate> selectedDates = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);
        initViews();
        setupCalendar();
    }

    private void setupCalendar()
    {
        monthCalendar.setSelectedMode(SelectedModel.MULTIPLE);
        monthCalendar.setOnCalendarMultipleChangedListener(new CalendarDateListener(this));
        monthCalendar.setOnCalendarChangedListener(new CalendarChangedListener(this));

        if(fromType == TYPE_RESERVE){
            descText.setText("请选择服务日期，如果没有预约，请先联系客服");
        }else if(fromType == TYPE_FEED){
            descText.setText("请选择寄养日期，需为连续日期");
        }
    }

    private void initViews()
    {
        this.context = this;
        // Defaults to TYPE_RESERVE when the extra is absent.
        fromType = getIntent().getIntExtra("from_type", TYPE_RESERVE);
        monthText = findViewById(R.id.tv_month);
        descText = findViewById(R.id.tv_desc);
        sureButton = findViewById(R.id.btn_sure);
        monthCalendar = findViewById(R.id.cl_month);
        sureButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.btn_sure){
            if(selectedDates == null || selectedDates.size() == 0){
                ToastUtil.showToast(context, "请选择日期");
                return;
            }
            if(fromType == TYPE_RESERVE && TimeFormatUtil.isBeforeToday(selectedDates)){
                ToastUtil.showToast(context, "预约日期不能早于今天");
                return;
            }
            if(fromType ==TYPE_FEED && TimeFormatUtil.isBeforeToday(selectedDates)){
                ToastUtil.showToast(context, "寄养日期不能早于今天");
                return;
            }
            // The list is sorted in place before the consecutive check, so that check and AppState
            // both see ascending dates.
            Collections.sort(selectedDates, new DateComparator());
            if(fromType == TYPE_FEED && !TimeFormatUtil.isConsecutive(selectedDates)){
                ToastUtil.showToast(context, "请选择连续日期");
                return;
            }
            AppState.selectedDates = selectedDates;
            // The result intent carries no extras; RESULT_OK only signals that
            // AppState.selectedDates is ready.
            setResult(RESULT_OK, new Intent(context, CalendarActivity.class));
            finish();
        }
    }

    /**
     * Orders dates by TimeFormatUtil.isEarlier, returning -1 when the first date is earlier and 1
     * otherwise.
     */
    public final static class DateComparator implements Comparator<LocalDate> {

        @Override
        public int compare(LocalDate d1, LocalDate d2) {
            return TimeFormatUtil.isEarlier(d1, d2)?-1:1;
        }
    }

}
