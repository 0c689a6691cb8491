package com.hz.wzsdk.core.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.lanmelor.AppInfoUtils;
import com.lanmelor.SdkTestStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * AlarmReceiver against the server stand-in: the midnight alarm the SDK sets (at 00:00
 * GMT+8), when it goes off, registers the user and sets the next one.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest extends SdkTestStart {

    @Test
    public void theMidnightAlarmRegistersTheUserAndSetsTheNextOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        registerUser(app);

        AlarmReceiver.scheduleZeroRefresh(app);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertNotNull("no alarm set", alarm);
        assertEquals(AlarmReceiver.computeNextTriggerTime(0, 0, 0), alarm.getTriggerAtMs());
        assertEquals(16 * 3600 * 1000L, alarm.getTriggerAtMs() % (24 * 3600 * 1000L));

        // App's own start has set its alarms too (the 00:05 one)
        int set = alarms.getScheduledAlarms().size();
        AppInfoUtils.updateToken("");
        alarms.fireAlarm(alarm);
        waitFor(() -> !AppInfoUtils.getToken().isEmpty());
        assertFalse("user not registered", AppInfoUtils.getToken().isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(set, alarms.getScheduledAlarms().size());
    }
}
