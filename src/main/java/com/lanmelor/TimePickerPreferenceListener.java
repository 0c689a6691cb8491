package com.lanmelor;

import com.baidu.searchbox.novel.common.widget.bdbase.TimePickerPreference;

/**
 * Rebuilds the time preference's dialog when day/night changes, so it opens in the new colours.
 */
public class TimePickerPreferenceListener implements ThemeListener {
    public final TimePickerPreference preference;

    public TimePickerPreferenceListener(TimePickerPreference preference) {
        this.preference = preference;
    }

    @Override
    public void onThemeChanged(boolean isNightMode) {
        preference.initDialog(TimePickerPreference.accessContext(preference));
    }
}
