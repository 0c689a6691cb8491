/*
 * Shows a bottom-anchored dialog where the user picks a start date and an end date with one shared
 * DatePicker, and returns both as millisecond times and as yyyy-MM-dd strings. initAdViews fills
 * the two date labels from the constructor's times. It then wires the picker and three click
 * listeners around one GMT+8 Calendar, which each handler clears and reloads before use.
 * selectIndex is switched by tapping a label and decides whether a picker change rewrites
 * startTime or endTime. The OK handler checks the pair, hands it to DateRangeCallback and
 * dismisses the dialog.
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
import com.lanmelor.HzLogger;

import java.util.Calendar;
import java.util.TimeZone;

public class DateYMDPickerDialog extends AdDialog {

    public DateRangeCallback callback;
    public long startTime;
    public long endTime;
    public TextView okView;
    public TextView startTimeView;
    public TextView endTimeView;
    public DatePicker datePicker;
    public Activity activity;

    /**
     * Stores the initial range exactly as given; a time is only snapped to a day boundary once the
     * picker reports a change for that field. Back presses and outside taps close the dialog, but
     * in this code the callback only runs from the OK handler.
     */
    public DateYMDPickerDialog(Activity activity, long startTime, long endTime, DateRangeCallback callback) {
        super(activity, 3 * 1000L);
        this.startTime = startTime;
        this.endTime = endTime;
        this.callback = callback;
        this.activity = activity;
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setGravityWidth(Gravity.BOTTOM, 1.0);
    }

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

    /**
     * Starts at 0, which matches the start label being marked selected and the picker opening on
     * the start date in initAdViews.
     */
    public int selectIndex;//0 切换开始时间 1切换结束时间

    @Override
    public void initAdViews() {
        okView = findViewById(R.id.tv_ok);
        startTimeView = findViewById(R.id.tv_start_time);
        endTimeView = findViewById(R.id.tv_end_time);
        datePicker = findViewById(R.id.date_picker);
        // All formatting and conversion use a fixed GMT+8 zone, so the shown dates and the
        // returned millis are computed in that zone whatever the device zone is.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        calendar.setTimeInMillis(startTime);
        startTimeView.setSelected(true);

        int month = calendar.get(Calendar.MONTH);
        String monthVal = String.valueOf(month + 1);
        // Calendar months are zero-based, so month + 1 is shown and only months 0 to 8 need a
        // leading zero: month 8 gives 09, month 9 gives 10.
        if (month < 9){
            monthVal = "0" + monthVal;
        }
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        String dayVal = String.valueOf(day);
        // Day 7 becomes 07; days from 10 upward stay as they are.
        if (day < 10){
            dayVal = "0" + dayVal;
        }
        startDateStr = calendar.get(Calendar.YEAR) + "-" + monthVal + "-" + dayVal;
        startTimeView.setText(startDateStr);

        // Clearing before reloading drops the fields left over from the start time; the same
        // clear-then-set pattern guards each later reuse of this shared calendar.
        calendar.clear();
        calendar.setTimeInMillis(endTime);
        month = calendar.get(Calendar.MONTH);
        monthVal = String.valueOf(month + 1);
        if (month < 9){
            monthVal = "0" + monthVal;
        }
        day = calendar.get(Calendar.DAY_OF_MONTH);
        dayVal = String.valueOf(day);
        if (day < 10){
            dayVal = "0" + dayVal;
        }
        endDateStr = calendar.get(Calendar.YEAR) +  "-" + monthVal + "-" + dayVal;
        endTimeView.setText(endDateStr);

        calendar.clear();
        calendar.setTimeInMillis(startTime);

        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH) , new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker datePicker, int year, int month, int day) {
                // 监听日期变化
                String monthVal = String.valueOf(month + 1);
                if (month < 9){
                    monthVal = "0" + monthVal;
                }
                String dayVal = day + "";
                if (day < 10){
                    dayVal = "0" + dayVal;
                }
                // Rebuilds the chosen day from scratch in GMT+8, so no hour, minute or millisecond
                // from an earlier use leaks into the result.
                calendar.clear();
                calendar.set(year, month, day);
                // A start date is pinned to 00:00:00.000 and an end date to 23:59:59.999, so
                // picking the same day for both gives a range that covers that whole day and
                // passes the endTime < startTime check.
                if (selectIndex == 0){
                    //开始时间
                    calendar.set(Calendar.HOUR_OF_DAY, 0);
                    calendar.set(Calendar.MINUTE, 0);
                    calendar.set(Calendar.SECOND, 0);
                    calendar.set(Calendar.MILLISECOND, 0);
                    long selectTime = calendar.getTimeInMillis();
                    HzLogger.debug2("DatePicker" , "selectIndex: " + selectIndex + "-----select time----" + selectTime);
                    startTime = selectTime;
                    startDateStr = year+ "-" + monthVal + "-" + dayVal;
                    startTimeView.setText(startDateStr);
                }else  {
                    //结束时间
                    calendar.set(Calendar.HOUR_OF_DAY, 23);
                    calendar.set(Calendar.MINUTE, 59);
                    calendar.set(Calendar.SECOND, 59);
                    calendar.set(Calendar.MILLISECOND, 999);
                    long selectTime = calendar.getTimeInMillis();
                    HzLogger.debug2("DatePicker" , "selectIndex: " + selectIndex + "-----select time----" + selectTime);
                    endTime = selectTime;
                    endDateStr =  year + "-" + monthVal + "-" + dayVal;
                    endTimeView.setText(endDateStr);
                }
            }
        });

        startTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores a tap that ClickUtils reports as a fast repeat.
                if (ClickUtils.isFastDoubleClick(view)){
                    return;
                }
                // selectIndex is switched before updateDate, so any change the picker reports from
                // this move is written to the start field.
                selectIndex = 0;
                startTimeView.setSelected(true);
                endTimeView.setSelected(false);
                calendar.clear();
                calendar.setTimeInMillis(startTime);
                datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            }
        });

        endTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastDoubleClick(view)){
                    return;
                }
                // Same as the start label: switch the target first, then move the picker to the
                // stored end date.
                selectIndex = 1;
                startTimeView.setSelected(false);
                endTimeView.setSelected(true);
                calendar.clear();
                calendar.setTimeInMillis(endTime);
                datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            }
        });

        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(ClickUtils.isFastDoubleClick(view)){
                    return;
                }
                // A zero time counts as not chosen; each failed check shows a toast and leaves the
                // dialog open.
                if (startTime == 0){
                    ToastUtils.toast("请选择开始时间");
                    return;
                }
                if (endTime == 0){
                    ToastUtils.toast("请选择结束时间");
                    return;
                }
                // Only an end before the start is rejected; equal times pass.
                if (endTime < startTime){
                    ToastUtils.toast("结束时间不能小于开始时间");
                    return;
                }

                // The callback is optional; the dialog closes after a valid OK whether or not a
                // callback is set.
                if (callback != null) {
                    callback.onDateRangeSelected(startTime, endTime , startDateStr , endDateStr);
                }
                dismiss();
            }
        });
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
        return R.layout.dialog_date_picker;
    }

    /**
     * Receives the range in millis together with the yyyy-MM-dd strings shown in the two labels.
     */
    public interface DateRangeCallback {
        void onDateRangeSelected(long startTime, long endTime , String startDate , String endDate);
    }

    public boolean isKeepOpen() {
        return false;
    }

    /**
     * Label texts in yyyy-MM-dd form, set in initAdViews and rewritten on each picker change for
     * the selected field.
     */
    public String startDateStr;
    public String endDateStr;
}
