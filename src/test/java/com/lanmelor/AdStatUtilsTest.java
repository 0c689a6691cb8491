package com.lanmelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.hz.wzsdk.common.http.DomainPoolManager;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import wzserver.WzApi;
import wzserver.WzServer;

/**
 * Ad shows kept from an earlier run are uploaded when the stats are refreshed, then dropped;
 * ad acts and placements' load results reach their stats.
 */
@RunWith(RobolectricTestRunner.class)
public class AdStatUtilsTest {

    @AfterClass
    public static void stopServer() {
        WzServer.stop();
    }

    private static boolean started;

    private static void startStats() throws Exception {
        if (started) {
            return;
        }
        started = true;
        WzServer.start(WzServer.PORT);
        SdkTestStart.startSdk(RuntimeEnvironment.getApplication());
        assertNotNull(DomainPoolManager.getInstance().getCurrentDomain());
    }

    @Test
    public void storedAdShowsAreUploadedAndCleared() throws Exception {
        startStats();
        MmkvStore store = MmkvStore.getDefaultInstance();
        store.putString("adshowstat",
                "[{\"createType\":1,\"appId\":1001,\"adProviderKey\":\"pangle\",\"adp\":\"p1\","
                        + "\"placeId\":\"reader\",\"adType\":\"rewardedVideo\",\"ecpm\":\"12\"}]");

        AdStatUtils.refreshAds();

        long deadline = System.currentTimeMillis() + 10000;
        while (!store.getDecryptedString("adshowstat", "").isEmpty()
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        assertEquals("", store.getDecryptedString("adshowstat", ""));
        assertFalse(AdShowStatManager.getInstance().requesting);
    }

    /** An ad's act (a click on an interstitial) goes to the ad act stat as the tracker reports it. */
    @Test
    public void reportedAdActReachesTheActStat() throws Exception {
        startStats();

        int before = actStats();
        AdStatUtils.reportAdRequest("interstitial", null, "HZ_AD_STAT_NODE_CLICK", 120, 1000, 1120);

        long deadline = System.currentTimeMillis() + 10000;
        while ((actStats() == before || !AdEventManager.getInstance().sendingEvents.isEmpty())
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(actStats() > before);
        assertTrue(AdEventManager.getInstance().sendingEvents.isEmpty());
    }

    /**
     * A placement's load result, reported as a caller of the SDK does, is kept in the fill log
     * and uploaded to the fill stat, which takes it off the log.
     */
    @Test
    public void reportedPlaceStatIsStoredAndUploaded() throws Exception {
        startStats();
        AdGlobalStatManager stats = AdGlobalStatManager.getInstance();
        long deadline = System.currentTimeMillis() + 10000;
        while (!stats.initialized && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        int before = stats("/ad/api/wz/pad/fill-stat");

        AdStatUtils.reportPlaceStat("rewardedVideo", "task", "HZ_AD_STAT_NODE_LOAD_SUCCESS");

        deadline = System.currentTimeMillis() + 10000;
        while ((stats("/ad/api/wz/pad/fill-stat") == before || stats.logCount.get() > 0 || stats.cleaning)
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        assertTrue(stats("/ad/api/wz/pad/fill-stat") > before);
        assertEquals(0, stats.logCount.get());
        assertFalse(stats.cleaning);
    }

    private static int actStats() {
        return stats("/ad/api/wz/pad/v2/ad-act-stat");
    }

    private static int stats(String path) {
        int count = 0;
        for (JsonObject stat : WzApi.stats()) {
            if (path.equals(stat.get("path").getAsString())) {
                count++;
            }
        }
        return count;
    }
}
