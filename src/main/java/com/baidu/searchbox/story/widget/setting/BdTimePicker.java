package com.baidu.searchbox.story.widget.setting;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

/**
 * Hour (0–23) and minute (0–59) wheels side by side.
 */
public class BdTimePicker extends LinearLayout {
    public final NumberPicker hourPicker;
    public final NumberPicker minutePicker;

    public BdTimePicker(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        hourPicker = createWheel(context, 23);
        minutePicker = createWheel(context, 59);
        addView(hourPicker);
        addView(minutePicker);
    }

    private static NumberPicker createWheel(Context context, int max) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(0);
        picker.setMaxValue(max);
        picker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return String.format("%02d", value);
            }
        });
        return picker;
    }

    /** Whether scrolling past the last value goes on at the first. */
    public void setSRollCycle(boolean cycle) {
        hourPicker.setWrapSelectorWheel(cycle);
        minutePicker.setWrapSelectorWheel(cycle);
    }

    public void setHour(int hour) {
        hourPicker.setValue(hour);
    }

    public void setMinute(int minute) {
        minutePicker.setValue(minute);
    }

    public int getHour() {
        return hourPicker.getValue();
    }

    public int getMinute() {
        return minutePicker.getValue();
    }
}
