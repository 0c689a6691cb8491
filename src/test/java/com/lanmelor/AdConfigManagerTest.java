package com.lanmelor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.hz.lib.xutil.XUtil;
import com.hz.wzsdk.common.hzfinal.ContentConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;

import wzserver.AdLimitApi;
import wzserver.WzServer;

/** The ad providers the risk back office limits reach AdConfigManager when a banner asks. */
@RunWith(RobolectricTestRunner.class)
public class AdConfigManagerTest {

    @After
    public void clearLimits() {
        AdLimitApi.providers.clear();
        AdConfigManager.getInstance().setProviders(new ArrayList<>());
        WzServer.stop();
    }

    @Test
    public void limitedProvidersComeFromTheServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WzServer.start(WzServer.PORT);
        XUtil.init(app);
        ContentConfig.init(app);
        new SdkInitializer3().migrateFromSharedPreferences(app);
        SdkInitializer3.setAppId("1001");
        AdLimitApi.providers.add("ks");

        // What BannerAdController does after a banner is shown.
        AdConfigManager.getInstance().fetchProviderLimit(4);

        long deadline = System.currentTimeMillis() + 10000;
        while (AdConfigManager.getInstance().getProviders().isEmpty()
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Collections.singletonList("ks"), AdConfigManager.getInstance().getProviders());
    }

    /** What the risk SDK's init success runs: the channel id stays the channel. */
    @Test
    public void deviceInfoKeepsTheChannelId() {
        AppInfoUtils.setChannelId("1001_a");
        AdConfigManager.getInstance().initDeviceInfo(RuntimeEnvironment.getApplication());
        assertEquals("1001_a", AppInfoUtils.getChannelId());
    }
}
