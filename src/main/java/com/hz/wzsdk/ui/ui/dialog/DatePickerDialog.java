/*
 * Shows a bottom-sheet style dialog for choosing a month range: one DatePicker is shared between a
 * start field and an end field, and taps on those two text views decide which one the picker
 * edits. Picker changes convert the chosen year and month into millisecond bounds in GMT+8 (first
 * instant of the month for the start, last instant for the end) and refresh the displayed labels.
 * The OK button checks the range and hands both timestamps and both year-month labels to the
 * listener before dismissing.
 */
package com.hz.wzsdk.ui.ui.dialog;

import android.app.Activity;
import android.content.res.Resources;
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

public class DatePickerDialog extends AdDialog {
    /**
     * Receives the range as epoch milliseconds plus the matching year-month labels used for
     * display elsewhere.
     */
    public interface OnRangeSelectedListener {
        void onRangeSelected(long startTime, long endTime, String startDate, String endDate);
    }

    public DatePickerDialog.OnRangeSelectedListener listener;
    public long startTime;
    public long endTime;
    public String startDateText ;
    public String endDateText;
    public TextView okView, startTimeView, endTimeView;
    public DatePicker datePicker;
    // 0 while the start month is being picked, 1 for the end month
    public int selectIndex;

    /**
     * The passed start and end times are kept as given, not snapped to month bounds, until the
     * picker is moved while that field is selected.
     */
    public DatePickerDialog(Activity context, long startTime, long endTime, DatePickerDialog.OnRangeSelectedListener listener) {
        super(context, 3000L);
        this.startTime = startTime;
        this.endTime = endTime;
        this.listener = listener;
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setGravityWidth(80, 1.0);
    }

    /**
     * Hides the day spinner so only year and month stay visible; it finds the platform's own "day"
     * view id inside the picker, and any failure is printed and ignored, leaving the day field
     * shown.
     */
    public final void hideDayField(DatePicker vDatePicker) {
        try {
            Resources system = Resources.getSystem();
            // getIdentifier returns 0 when no such resource exists, so the lookup is skipped in
            // that case.
            int dayId = system.getIdentifier("day", "id", "android");
            if (dayId != 0) {
                View dayPickerView = vDatePicker.findViewById(dayId);
                if (dayPickerView != null) {
                    dayPickerView.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean canShowAd() {
        return false;
    }

    @Override
    public boolean shouldShowIntervals() {
        return false;
    }

    @Override
    public void initListeners() {

    }

    @Override
    public boolean canDismissOnBack() {
        return false;
    }

    @Override
    public int getCustomViewLayoutId() {
        return R.layout.dialog_date_picker;
    }

    @Override
    public void initAdViews() {
        okView = findViewById(R.id.tv_ok);
        startTimeView = findViewById(R.id.tv_start_time);
        endTimeView = findViewById(R.id.tv_end_time);
        datePicker = findViewById(R.id.date_picker);
        // This single calendar is captured and reused by every listener below, which is why each
        // use clears it before setting a new time.
        final Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        calendar.setTimeInMillis(startTime);
        startTimeView.setSelected(true);
        String month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
        // Zero-pads single-digit months: MONTH 2 (March) gives "03", while MONTH 9 (October) stays
        // "10".
        month = calendar.get(Calendar.MONTH) < 9 ? "0" + month : month;
        // The label text passed to the listener is unpadded, unlike the dashed text shown in the
        // view.
        startDateText = calendar.get(Calendar.YEAR) + "年" + (calendar.get(Calendar.MONTH) + 1) + "月";
        startTimeView.setText(calendar.get(Calendar.YEAR) + "-" + month);
        calendar.clear();
        calendar.setTimeInMillis(endTime);
        String month2 = String.valueOf(calendar.get(Calendar.MONTH) + 1);
        month2 = calendar.get(Calendar.MONTH) < 9 ? "0" + month2 : month2;
        endDateText = calendar.get(Calendar.YEAR) + "年" + (calendar.get(Calendar.MONTH) + 1) + "月";
        endTimeView.setText(calendar.get(Calendar.YEAR) + "-" + month2);
        calendar.clear();
        calendar.setTimeInMillis(startTime);
        // The picker opens on the start date because the start field is selected first.
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                int month = monthOfYear + 1;
                String monthS = String.valueOf(month);
                monthS = monthOfYear < 9 ? "0" + monthS : monthS;
                calendar.clear();
                // Day is forced to 1 so the result depends only on year and month.
                calendar.set(year, monthOfYear, 1);
                // Start mode stores midnight on the 1st, so the whole first month falls inside the
                // range.
                if (selectIndex == 0) {
                    calendar.set(Calendar.HOUR_OF_DAY, 0);
                    calendar.set(Calendar.MINUTE, 0);
                    calendar.set(Calendar.SECOND, 0);
                    calendar.set(Calendar.MILLISECOND, 0);
                    long stTime = calendar.getTimeInMillis();
                    HzLogger.debug2("DatePicker","selectIndex: "+ selectIndex + "-----select time----"+stTime);
                    startTime = stTime;
                    startDateText = year + "年" + month + "月";
                    startTimeView.setText(year + "-" + monthS);

                } else {
                    // End mode moves to the last day and 23:59:59.999, e.g. February 2024 becomes
                    // the 29th, so the whole end month is included.
                    calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                    calendar.set(Calendar.HOUR_OF_DAY, 23);
                    calendar.set(Calendar.MINUTE, 59);
                    calendar.set(Calendar.SECOND, 59);
                    calendar.set(Calendar.MILLISECOND, 999);
                    long etTime = calendar.getTimeInMillis();
                    HzLogger.debug2("DatePicker","selectIndex: "+ selectIndex + "-----select time----"+etTime);
                    endTime = etTime;
                    endDateText = year + "年" + month + "月";
                    endTimeView.setText(year + "-" + monthS);
                }
            }
        });
        startTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastDoubleClick(view)) {
                    return;
                }
                // The index is set before updateDate so any change callback the picker fires
                // writes into the start fields.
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
                if (ClickUtils.isFastDoubleClick(view)) {
                    return;
                }
                // Same as for the start field, but the picker is moved to the stored end time and
                // later changes go to the end fields.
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
                if (ClickUtils.isFastDoubleClick(view)) {
                    return;
                }
                // A zero timestamp counts as not chosen, so the dialog stays open with a toast.
                if (startTime == 0L) {
                    ToastUtils.toast("请选择开始时间");
                    return;
                }
                if (endTime == 0L) {
                    ToastUtils.toast("请选择结束时间");
                    return;
                }
                // Equal start and end pass; only an end strictly before the start is rejected.
                if (endTime < startTime) {
                    ToastUtils.toast("结束时间不能小于开始时间");
                    return;
                }
                if (listener != null) {
                    listener.onRangeSelected(startTime, endTime, startDateText, endDateText);
                }
                // Dismissal happens only after every check passes, whether or not a listener was
                // supplied.
                dismiss();
            }
        });
        // Run after init so the picker's child views already exist when the day view is looked up.
        hideDayField(datePicker);
    }
}
