package com.lanmelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.hz.wzsdk.common.http.DomainPoolManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The statistics SDK's device id and user activation (StatManager → DeviceIdRequest,
 * UserRegisterTask → AdRequester.request) against the server stand-in, on the domain that the
 * SDK's domain check picks.
 */
@RunWith(RobolectricTestRunner.class)
public class StatManagerTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Class.forName("wzserver.WzServer").getMethod("start", int.class).invoke(null, 18080);
    }

    @AfterClass
    public static void stopServer() throws Exception {
        Class.forName("wzserver.WzServer").getMethod("stop").invoke(null);
    }

    private static String[] result(CountDownLatch latch, String[] out) throws InterruptedException {
        assertTrue("no answer", latch.await(20, TimeUnit.SECONDS));
        return out;
    }

    @Test
    public void deviceIdThenActivationGivesTheUserToken() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SdkTestStart.startSdk(app);
        assertEquals("http://127.0.0.1:18080", DomainPoolManager.getInstance().getCurrentDomain());

        final CountDownLatch idLatch = new CountDownLatch(1);
        final String[] id = new String[1];
        StatManager.getInstance().requestDeviceId("", new StatManager.DeviceIdListener() {
            @Override
            public void onSuccess() {
                id[0] = "ok";
                idLatch.countDown();
            }

            @Override
            public void onFail(String msg) {
                id[0] = "fail: " + msg;
                idLatch.countDown();
            }
        });
        assertEquals("ok", result(idLatch, id)[0]);
        assertFalse(DeviceIdHelper.loadDeviceId().isEmpty());

        final CountDownLatch userLatch = new CountDownLatch(1);
        final String[] user = new String[1];
        StatManager.getInstance().registerUser(new StatManager.RegisterListener() {
            @Override
            public void onSuccess() {
                user[0] = "ok";
                userLatch.countDown();
            }

            @Override
            public void onFail(String msg) {
                user[0] = "fail: " + msg;
                userLatch.countDown();
            }
        });
        assertEquals("ok", result(userLatch, user)[0]);
        assertFalse(AppInfoUtils.getToken().isEmpty());
    }

    /** A user who agreed, with no OAID stored yet: the OAID is the md5 of the android id. */
    @Test
    public void oaidWithNoneStoredIsTheMd5OfTheAndroidId() throws Exception {
        SdkTestStart.startSdk(RuntimeEnvironment.getApplication());
        MmkvStore.getInstance("DEFAULT_SP").putBoolean("sp_has_agree_protocol", true, false);
        DeviceParams.androidId = "5f3c2a1b9e7d4c60";
        try {
            assertEquals(Md5Utils2.md5("5f3c2a1b9e7d4c60"), DeviceIdHelper.getOaid());
        } finally {
            MmkvStore.getInstance("DEFAULT_SP").putBoolean("sp_has_agree_protocol", false, false);
            MmkvStore.getInstance("hz_sdk_sp_oaid").remove2("key_hzsdk_sp_oaid");
            DeviceParams.androidId = null;
            DeviceParams.oaid = null;
        }
    }
}
