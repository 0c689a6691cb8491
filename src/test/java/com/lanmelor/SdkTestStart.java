package com.lanmelor;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.hz.lib.xutil.XUtil;
import com.hz.wzsdk.common.http.DomainPoolManager;
import com.hz.wzsdk.common.hzfinal.ContentConfig;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The SDK start-up that the presenter tests share: app id, XUtil, content config, a live domain. */
final class SdkTestStart {
    private SdkTestStart() {
    }

    static void startSdk(Application app) throws InterruptedException {
        SdkInitializer3.getInstance().migrateFromSharedPreferences(app);
        SdkInitializer3.setAppId("1001");
        XUtil.init(app);
        ContentConfig.init(app);
        DomainPoolManager.getInstance().init(null);
        long end = System.currentTimeMillis() + 20000;
        while (DomainPoolManager.getInstance().getCurrentDomain() == null && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
    }

    /** startSdk, then the device id and the user's activation, which give the user token. */
    static void registerUser(Application app) throws InterruptedException {
        startSdk(app);
        final CountDownLatch id = new CountDownLatch(1);
        StatManager.getInstance().requestDeviceId("", new StatManager.DeviceIdListener() {
            public void onSuccess() {
                id.countDown();
            }

            public void onFail(String msg) {
                id.countDown();
            }
        });
        id.await(20, TimeUnit.SECONDS);
        final CountDownLatch user = new CountDownLatch(1);
        StatManager.getInstance().registerUser(new StatManager.RegisterListener() {
            public void onSuccess() {
                user.countDown();
            }

            public void onFail(String msg) {
                user.countDown();
            }
        });
        user.await(20, TimeUnit.SECONDS);
    }

    /** Runs the main looper until the list holds an entry or 20 s have passed. */
    static void await(List<?> results) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (results.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertFalse("no answer", results.isEmpty());
    }
}
