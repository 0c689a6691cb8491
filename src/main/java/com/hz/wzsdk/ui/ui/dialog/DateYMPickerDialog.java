/*
 * Shows a bottom-anchored dialog for choosing a year and month, with the DatePicker's day column
 * hidden, and returns the choice as a yyyy-MM string. initAdViews derives the first value from the
 * constructor's time in GMT+8, and each picker change then rewrites both timeMillis and yearMonth.
 * OK checks that a time is set, passes yearMonth to DateSelectCallback and dismisses. The reset
 * label only dismisses.
 */
package com.hz.wzsdk.ui.ui.dialog;

import android.app.Activity;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.hz.lib.xutil.common.ClickUtils;
import com.hz.lib.xutil.tip.ToastUtils;
import com.hz.wzsdk.core.ui.dialog.AdDialog;
import com.hz.wzsdk.ui.R;

import java.util.Calendar;
import java.util.TimeZone;

public class DateYMPickerDialog extends AdDialog {

    public DateSelectCallback callback;
    public long timeMillis;
    public TextView okView;
    public TextView resetView;
    public DatePicker datePicker;
    public String yearMonth;

    /**
     * setCancelable(false) and setCanceledOnTouchOutside(false) keep back presses and outside taps
     * from closing it; this code closes it from the OK and reset labels.
     */
    public DateYMPickerDialog(Activity activity, long timeMillis, DateSelectCallback callback) {
        super(activity, 3 * 1000L);
        this.timeMillis = timeMillis;
        this.callback = callback;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setGravityWidth(Gravity.BOTTOM, 1.0);
    }

    /**
     * Looks up the platform's internal view id named day and hides that view if the picker has
     * one. When the id is 0, the view is absent, or the lookup throws, the picker is left
     * unchanged.
     */
    public final void hideDayField(DatePicker datePicker) {
        try {
            int dayId = Resources.getSystem().getIdentifier("day", "id", "android");
            if (dayId != 0) {
                View dayView = datePicker.findViewById(dayId);
                if (dayView != null) {
                    dayView.setVisibility(View.GONE); // 隐藏日期
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initAdViews() {
        okView = findViewById(R.id.tv_ok);
        resetView = findViewById(R.id.tv_reset);
        datePicker = findViewById(R.id.date_picker);
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        calendar.setTimeInMillis(timeMillis);
        int month = calendar.get(Calendar.MONTH);
        String monthVal = String.valueOf(month + 1);
        // Month is zero-based: month 2 shows as 03, month 11 as 12.
        if (month < 9){
            monthVal = "0" + monthVal;
        }
        yearMonth = calendar.get(Calendar.YEAR) + "-" + monthVal;

        calendar.clear();
        calendar.setTimeInMillis(timeMillis);


        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH) , new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker datePicker, int year, int month, int day) {
                // 监听日期变化
                String monthVal = String.valueOf(month + 1);
                if (month < 9){
                    monthVal = "0" + monthVal;
                }
                calendar.clear();
                // Any picked day is snapped to the first of its month at midnight GMT+8, so
                // timeMillis stands for the month rather than the day.
                calendar.set(year, month, 1);
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                long selectTime = calendar.getTimeInMillis();
                timeMillis = selectTime;
                yearMonth = year + "-" + monthVal;
            }
        });

        // Limits the picker to dates up to the current moment, which is taken from
        // Calendar.getInstance() in the device's default zone.
        datePicker.setMaxDate(Calendar.getInstance().getTimeInMillis());
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(ClickUtils.isFastDoubleClick(view)){
                    return;
                }
                // Zero counts as no selection. With a nonzero constructor time this check passes
                // even if the picker is never touched, because yearMonth was already set from that
                // time.
                if (timeMillis == 0){
                    ToastUtils.toast("请选择开始时间");
                    return;
                }

                if (callback != null) {
                    callback.onDateSelected(yearMonth);
                }
                dismiss();
            }
        });

        resetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Called last, after the picker is initialised, so that only year and month remain visible
        // when the id lookup succeeds.
        hideDayField(datePicker);
    }

    @Override
    public boolean canShowAd() {
        return false;
    }

    @Override
    public void initListeners() {

    }

    @Override
    public boolean shouldShowCloseButton() {
        return false;
    }

    @Override
    public int getCustomViewLayoutId() {
        return R.layout.dialog_date_ymd_new_picker;
    }

    /**
     * Receives only the yyyy-MM string; timeMillis is not passed on.
     */
    public interface DateSelectCallback {
        void onDateSelected(String yearMonth);
    }

    public boolean isKeepOpen() {
        return false;
    }
}
