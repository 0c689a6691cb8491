/*
 * Alert dialog whose body is a time picker seeded from the hour and minute fields; the Builder
 * makes the base builder produce this dialog type. hour, minute and lockScreenFlags are read in
 * onCreate, so they must be set before the dialog is first created.
 */
package com.baidu.searchbox.story.widget.setting;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.searchbox.novel.common.ui.bdview.customs.dialog.BoxAlertDialog;
import com.example.novelaarmerge.R;

public class TimePickerDialog extends BoxAlertDialog {
    /**
     * When true, onCreate flags the window to show over the lock screen and dismiss the keyguard.
     */
    public boolean lockScreenFlags = false;
    public BdTimePicker timePicker;
    public int hour;
    public int minute;



    public static class Builder extends BoxAlertDialog.Builder{
        public Builder(Context context) {
            super(context);
        }

        @Override
        public BoxAlertDialog createDialog(Context context) {
            return new TimePickerDialog(context);
        }
    }



    public TimePickerDialog(Context context) {
        super(context, R.style.bdreader_NoTitleDialog);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        if(lockScreenFlags){
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        }

        timePicker = new BdTimePicker(getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        timePicker.setLayoutParams(params);
        timePicker.setSRollCycle(true);
        timePicker.setHour(hour);
        timePicker.setMinute(minute);

        // Hands the configured picker to the builder as the dialog's custom content.
        builder.setCustomView(timePicker);
    }


    @Override
    public void show() {
        TextView tv_dialog_positive_btn = builder
                .getOnlyVisibleButton();

            // The background is changed only when the builder returns a button.
            if(tv_dialog_positive_btn != null) {
                tv_dialog_positive_btn.setBackgroundResource(R.drawable.bdreader_dialog_btn_day_bg_all_selector);
            }

        super.show();
    }
}
