/*
 * Dialog click handler that turns the picked hour and minute into milliseconds since midnight. If
 * the preference's change listener accepts that value as a string, it stores it, refreshes the
 * summary and notifies. The dialog is dismissed either way.
 */
package com.lanmelor;

import android.content.DialogInterface;

import com.baidu.searchbox.novel.common.widget.bdbase.TimePickerPreference;

public class TimePickerClickListener implements DialogInterface.OnClickListener
{
    public final TimePickerPreference preference;

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        int hour = TimePickerPreference.accessDialog(this.preference).timePicker.getHour();
        int minute = TimePickerPreference.accessDialog(this.preference).timePicker.getMinute();
        // Example: 1:30 gives 30 * 60000 + 1 * 3600000 = 5400000.
        long millis = minute * 60 * 1000L + hour * 60 * 60 * 1000L;
        String value = String.valueOf(millis);
        if (TimePickerPreference.forwardCallChangeListener(this.preference, value))
        {
            preference.setTimeValue(value);
            preference.setSummary(preference.getSummary());
            TimePickerPreference.forwardNotifyChanged(this.preference);
        }

        dialog.dismiss();
    }

    public TimePickerClickListener(TimePickerPreference preference)
    {
        this.preference = preference;
    }
}
