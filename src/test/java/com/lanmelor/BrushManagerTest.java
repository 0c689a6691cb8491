package com.lanmelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.hz.lib.xutil.XUtil;
import com.hz.wzsdk.common.hzfinal.ContentConfig;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import wzserver.WzServer;

/** The brush bans are fetched from the back end and read from BrushManager. */
@RunWith(RobolectricTestRunner.class)
public class BrushManagerTest {

    @AfterClass
    public static void stopServer() {
        WzServer.stop();
    }

    @Test
    public void banFlagsComeFromTheServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WzServer.start(WzServer.PORT);
        XUtil.init(app);
        ContentConfig.init(app);
        // What the app's start-up does before any request: the stat SDK's context, MMKV, app id.
        new SdkInitializer3().migrateFromSharedPreferences(app);
        SdkInitializer3.setAppId("1001");

        CountDownLatch done = new CountDownLatch(1);
        AtomicInteger banLogin = new AtomicInteger(-1);
        AtomicReference<String> failure = new AtomicReference<>();
        BrushManager.getInstance().fetchBrushInfo(new BrushManager.BrushCallback() {
            @Override
            public void onFail(String msg) {
                failure.set(msg);
                done.countDown();
            }

            @Override
            public void onSuccess(int ban) {
                banLogin.set(ban);
                done.countDown();
            }
        });

        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals(null, failure.get());
        assertEquals(0, banLogin.get());
        assertNotNull(BrushManager.getInstance().getBrushInfo());
        assertFalse(BrushManager.getInstance().isBanMaWd());
        assertFalse(BrushManager.getInstance().isBanCmWd());
    }
}
