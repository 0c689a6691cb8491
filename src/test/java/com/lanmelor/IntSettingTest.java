package com.lanmelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The reader's setting entries (the settings menu) kept in the "reader_settings" preferences. */
@RunWith(RobolectricTestRunner.class)
public class IntSettingTest {

    private SharedPreferences prefs;

    @Before
    public void setUp() {
        AppGlobals.application = RuntimeEnvironment.getApplication();
        prefs = AppGlobals.application.getSharedPreferences("reader_settings", Context.MODE_PRIVATE);
    }

    @Test
    public void storesChangedValueAndDropsItOnReturnToDefault() {
        new IntSetting("Options", "PrefetchNumber", 6).setValue(9);
        assertEquals("9", prefs.getString("Options.PrefetchNumber", null));
        assertEquals(9, new IntSetting("Options", "PrefetchNumber", 6).getValue());

        new IntSetting("Options", "PrefetchNumber", 6).setValue(6);
        assertFalse(prefs.contains("Options.PrefetchNumber"));
        assertEquals(6, new IntSetting("Options", "PrefetchNumber", 6).getValue());
    }

    @Test
    public void storedTextThatIsNoNumberKeepsTheDefault() {
        prefs.edit().putString("Options.ScreenProtectTimeCache", "abc").commit();
        assertEquals(0, new IntSetting("Options", "ScreenProtectTimeCache", 0).getValue());
    }

    @Test
    public void enumEntryReadsConstantNameAndIgnoresUnknownOnes() {
        new EnumSetting<>("Options", "Unit", TimeUnit.SECONDS).setValue(TimeUnit.MINUTES);
        assertEquals(TimeUnit.MINUTES, new EnumSetting<>("Options", "Unit", TimeUnit.SECONDS).getValue());

        prefs.edit().putString("Options.Unit", "FORTNIGHTS").commit();
        assertEquals(TimeUnit.SECONDS, new EnumSetting<>("Options", "Unit", TimeUnit.SECONDS).getValue());
        assertTrue(prefs.contains("Options.Unit"));
    }
}
