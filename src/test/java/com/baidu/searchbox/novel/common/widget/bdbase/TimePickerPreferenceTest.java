package com.baidu.searchbox.novel.common.widget.bdbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

import com.baidu.searchbox.story.widget.setting.Preference;
import com.baidu.searchbox.story.widget.setting.TimePickerDialog;
import com.lanmelor.AppGlobals;
import com.lanmelor.InflaterCallback;

/**
 * Reader settings: a time entry opens its picker; OK stores the picked time as milliseconds
 * after midnight, unless the change listener refuses it.
 */
@RunWith(RobolectricTestRunner.class)
public class TimePickerPreferenceTest {

    private Application app;
    private TimePickerPreference preference;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
        preference = new TimePickerPreference(app, null);
        preference.setKey("reader_timer");
        preference.setPreferenceManager(new InflaterCallback());
    }

    @After
    public void tearDown() {
        AppGlobals.application = null;
    }

    private TimePickerDialog pickAndConfirm(int hour, int minute) {
        preference.onClick();
        TimePickerDialog dialog = TimePickerPreference.accessDialog(preference);
        dialog.timePicker.setHour(hour);
        dialog.timePicker.setMinute(minute);
        dialog.builder.views.positiveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private SharedPreferences settings() {
        return app.getSharedPreferences(InflaterCallback.getPreferencesName(app), 0);
    }

    @Test
    public void okStoresThePickedTimeInMilliseconds() {
        TimePickerDialog dialog = pickAndConfirm(7, 30);

        assertEquals("27000000", preference.getTimeValue());
        assertEquals("27000000", settings().getString("reader_timer", null));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void refusedChangeKeepsTheStoredTime() {
        preference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference p, Object newValue) {
                return false;
            }
        });

        TimePickerDialog dialog = pickAndConfirm(22, 15);

        assertNull(preference.getTimeValue());
        assertNull(settings().getString("reader_timer", null));
        assertFalse(dialog.isShowing());
    }
}
