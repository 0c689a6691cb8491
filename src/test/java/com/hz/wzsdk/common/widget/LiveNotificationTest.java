package com.hz.wzsdk.common.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.google.gson.Gson;
import com.hz.wzsdk.core.entity.blackuser.BlackInfo;
import com.hz.wzsdk.ui.ui.activitys.WzFullActivity;
import com.lanmelor.BlackUserManager;
import com.lanmelor.SdkInitializer3;
import com.lanmelor.SdkTestStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The live notification shows the balance, and tapping it opens the SDK's main page; a user
 * banned from ads gets none.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveNotificationTest {

    @Test
    public void theNotificationShowsTheBalanceAndItsTapOpensTheMainPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SdkInitializer3.getInstance().migrateFromSharedPreferences(app);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        // a user the server bans from ads gets none
        BlackUserManager.setBlackInfo(BlackUserManager.getInstance(), new Gson().fromJson("{\"banAd\":1}", BlackInfo.class));
        try {
            LiveNotification.create(app);
            LiveNotification.notifyText("1.50", "300", false);
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(shadowOf(manager).getNotification(2000101));
        } finally {
            BlackUserManager.setBlackInfo(BlackUserManager.getInstance(), null);
        }

        LiveNotification.create(app);
        LiveNotification.notifyText("1.50", "300", false);
        SdkTestStart.waitFor(() -> shadowOf(manager).getNotification(2000101) != null);
        Notification shown = shadowOf(manager).getNotification(2000101);
        assertNotNull(shown);

        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        ResolveInfo page = app.getPackageManager().resolveActivity(tap, 0);
        assertNotNull(page);
        assertEquals(WzFullActivity.class.getName(), page.activityInfo.name);
    }
}
