/*
 * Bottom-anchored, full-width search sheet for invite records, filtered by a date range and an
 * optional superior-member code. The date range is kept twice: as yyyy-MM-dd strings, which are
 * sent to the SearchListener, and as epoch milliseconds, which seed the range picker. Picking a
 * range updates both forms. Reset clears only the strings and the visible text. Search sends the
 * strings and the trimmed code, then dismisses the sheet.
 */
package com.hz.wzsdk.ui.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.hz.lib.xutil.data.DateUtils;
import com.hz.wzsdk.core.ui.dialog.AdDialog;
import com.hz.wzsdk.ui.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class JwInviteSearchDialog extends AdDialog {

    public ImageView closeButton;
    public TextView dateView;
    public TextView resetButton;
    public TextView searchButton;
    public EditText superiorMemberInput;

    public Activity activity;
    /**
     * Both strings start empty, and they are what onSearch receives. If no range is picked, or
     * after a reset, the search carries two empty strings.
     */
    public String startDate;
    public String endDate;
    /**
     * These seed DateYMDPickerDialog's initial range. The end is set to the current time in the
     * constructor. The start is set in initAdViews.
     */
    public long startDateMillis;
    public long endDateMillis;
    /**
     * When this is 0, the superior-member row is hidden. Any other value shows the row.
     */
    public int showSuperiorMember;
    public SearchListener listener;
    /**
     * Parses the picker's date strings back into milliseconds. It must use the same yyyy-MM-dd
     * layout as those strings.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public JwInviteSearchDialog(Activity activity,
                                int showSuperiorMember, SearchListener listener) {

        super(activity, 0L);

        this.endDateMillis = System.currentTimeMillis();
        this.startDate = "";
        this.endDate = "";

        this.setCancelable(false);

        this.setCanceledOnTouchOutside(false);

        this.setGravityWidth(Gravity.BOTTOM, 1f);

        this.activity = activity;
        this.showSuperiorMember = showSuperiorMember;
        this.listener = listener;
    }

    @Override
    public void initAdViews() {
        closeButton = findViewById(R.id.iv_close);
        dateView = findViewById(R.id.tv_date);
        resetButton = findViewById(R.id.tv_reset);
        searchButton = findViewById(R.id.tv_search);
        superiorMemberInput = findViewById(R.id.et_superior_member);
        View superiorMemberLayout = findViewById(R.id.rl_superior_member);

        // Counts six days back from now, so together with the end time the picker opens on a
        // seven-day window ending today.
        Calendar toCalendar = GregorianCalendar.getInstance();
        toCalendar.setTime(new Date());
        toCalendar.add(Calendar.DAY_OF_YEAR, -6);//起始日期默认为6天前
        startDateMillis = toCalendar.getTime().getTime();

        if (showSuperiorMember == 0) {
            superiorMemberLayout.setVisibility(View.GONE);
        } else {
            superiorMemberLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initListeners() {
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JwInviteSearchDialog.this.dismiss();
            }
        });

        dateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DateYMDPickerDialog(activity, startDateMillis, endDateMillis,
                        new DateYMDPickerDialog.DateRangeCallback() {
                            @Override
                            public void onDateRangeSelected(long startTime, long endTime, String startTimeStr, String endTimeStr) {
                                dateView.setText(startTimeStr + " 至 " + endTimeStr);
                                startDate = startTimeStr;
                                endDate = endTimeStr;
                                // After parsing, the milliseconds fall at midnight of the chosen
                                // days, so reopening the picker starts from the last picked range.
                                startDateMillis = DateUtils.string2Millis(startTimeStr, dateFormat);
                                endDateMillis = DateUtils.string2Millis(endTimeStr, dateFormat);
                            }
                        }).show();
            }
        });

        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The millisecond fields are left unchanged, so after a reset the picker still
                // opens on the previous range while the search sends empty dates.
                dateView.setText("");
                superiorMemberInput.setText("");
                startDate = "";
                endDate = "";
            }
        });

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The code is trimmed, so an empty or whitespace-only entry arrives as an empty
                // string. onSearch receives it as its third argument.
                String superiorMember = superiorMemberInput.getText().toString().trim();
                if (listener != null) {
                    listener.onSearch(startDate, endDate, superiorMember);
                }
                // The sheet is dismissed after every search, whether or not a listener is set.
                JwInviteSearchDialog.this.dismiss();
            }
        });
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
    public boolean canDismissOnBack() {
        return false;
    }

    @Override
    public int getCustomViewLayoutId() {
        return R.layout.dialog_jw_invite_search;
    }

    public interface SearchListener {

        void onSearch(String startDate, String endDate, String selfCode);
    }

}
