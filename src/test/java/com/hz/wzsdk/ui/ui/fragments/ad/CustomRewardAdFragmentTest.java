package com.hz.wzsdk.ui.ui.fragments.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.media.MediaPlayer;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hz.wzsdk.core.ad.AdConfig;
import com.hz.wzsdk.core.ad.WzAdInfo;
import com.hz.wzsdk.core.bll.quick.QuickManager;
import com.hz.wzsdk.ui.processor.WzQuickProcessor;
import com.hz.wzsdk.ui.ui.activitys.WzFullActivity;
import com.lanlara.risk.sdk.entity.ServiceRiskData;
import com.lanmelor.ActivityTracker3;
import com.lanmelor.AdConfigManager;
import com.lanmelor.AdController;
import com.lanmelor.AdManager;
import com.lanmelor.AppStatusHolder;
import com.lanmelor.SdkTestStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * When the risk data limits the mediation's network for the reward video, the reward
 * placement fills nothing and the task's reward video opens the custom reward video instead.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomRewardAdFragmentTest extends SdkTestStart {

    @After
    public void clearLimits() {
        AdConfigManager.getInstance().riskData = null;
        // the reward filter refreshed without the limit, so later tests' reward videos fill
        QuickManager.INSTANCE.updateLimitRewardAd();
    }

    @Test
    public void anUnfilledRewardVideoOpensTheCustomRewardVideo() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // a device's player calls back on a call in the wrong state (the page has no video file)
        ShadowMediaPlayer.setCreateListener((player, shadow) ->
                shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
        startSdk(app);
        AdConfig.init();
        // what App, WZSDK.init and the manifest's init processors set
        Field application = AdConfigManager.class.getDeclaredField("application");
        application.setAccessible(true);
        application.set(AdConfigManager.getInstance(), app);
        AppStatusHolder.getInstance().setAppStatus(1);
        QuickManager.INSTANCE.init(new WzQuickProcessor());
        QuickManager.INSTANCE.initAdProcessor(new AdController());
        WzFullActivity main = Robolectric.buildActivity(WzFullActivity.class).setup().get();
        ActivityTracker3.getInstance().updateActivity(main);
        List<Fragment> opened = new ArrayList<>();
        main.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
                if (f instanceof CustomRewardAdFragment) {
                    opened.add(f);
                }
            }
        }, true);

        // the risk data as AdConfigManager.fetchRiskData stores it: the reward video's network
        // (topon) limited, and the reward filter refreshed as on its arrival
        JsonObject risk = new JsonObject();
        for (String kind : new String[]{"full", "video", "interstitial", "feed", "banner", "splash", "draw", "patch"}) {
            JsonObject limit = new JsonObject();
            JsonArray networks = new JsonArray();
            if ("video".equals(kind)) {
                networks.add("topon");
            }
            limit.add("limit", networks);
            limit.addProperty("limitAll", 0);
            risk.add(kind, limit);
        }
        AdConfigManager.getInstance().riskData = new Gson().fromJson(risk, ServiceRiskData.class);
        QuickManager.INSTANCE.updateLimitRewardAd();

        List<String> events = new ArrayList<>();
        AdManager.getInstance().showRewardVideo(main, true, AdConfig.mAdConfigBean.getRewardID(), "task",
                new AdManager.AdResultListener() {
                    @Override
                    public void onShown(WzAdInfo info) {
                        events.add("shown");
                    }
                });
        waitFor(() -> !opened.isEmpty());
        assertEquals(1, opened.size());
        assertTrue(events.isEmpty());
        // shown without its video file, the page leaves its player, never prepared, unstarted
        CustomRewardAdFragment page = (CustomRewardAdFragment) opened.get(0);
        waitFor(page::isSupportVisible);
        Field player = CustomRewardAdFragment.class.getDeclaredField("mediaPlayer");
        player.setAccessible(true);
        assertEquals(ShadowMediaPlayer.State.IDLE, shadowOf((MediaPlayer) player.get(page)).getState());
    }
}
