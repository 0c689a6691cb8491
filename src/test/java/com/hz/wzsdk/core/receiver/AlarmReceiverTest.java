package com.hz.wzsdk.core.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.hz.lib.xutil.XUtil;
import com.hz.wzsdk.common.http.DomainPoolManager;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.lanmelor.AppInfoUtils;
import com.lanmelor.SdkInitializer3;
import com.lanmelor.StatManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import wzserver.WzServer;

/**
 * W17 AlarmReceiver against the server stand-in: the midnight alarm the SDK sets (at 00:00
 * GMT+8), when it goes off, registers the user and sets the next one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AlarmReceiverTest {

    @BeforeClass
    public static void startServer() throws Exception {
        WzServer.start(WzServer.PORT);
    }

    @AfterClass
    public static void stopServer() {
        WzServer.stop();
    }

    @Test
    public void theMidnightAlarmRegistersTheUserAndSetsTheNextOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SdkInitializer3.getInstance().migrateFromSharedPreferences(app);
        SdkInitializer3.setAppId("1001");
        XUtil.init(app);
        ContentConfig.init(app);
        DomainPoolManager.getInstance().init(null);
        long end = System.currentTimeMillis() + 20000;
        while (DomainPoolManager.getInstance().getCurrentDomain() == null && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        CountDownLatch id = new CountDownLatch(1);
        StatManager.getInstance().requestDeviceId("", new StatManager.DeviceIdListener() {
            public void onSuccess() {
                id.countDown();
            }

            public void onFail(String msg) {
                id.countDown();
            }
        });
        id.await(20, TimeUnit.SECONDS);

        AlarmReceiver.scheduleZeroRefresh(app);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertNotNull("no alarm set", alarm);
        assertEquals(AlarmReceiver.computeNextTriggerTime(0, 0, 0), alarm.getTriggerAtMs());
        assertEquals(16 * 3600 * 1000L, alarm.getTriggerAtMs() % (24 * 3600 * 1000L));

        AppInfoUtils.updateToken("");
        alarms.fireAlarm(alarm);
        end = System.currentTimeMillis() + 20000;
        while (AppInfoUtils.getToken().isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertFalse("user not registered", AppInfoUtils.getToken().isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, alarms.getScheduledAlarms().size());
    }
}
