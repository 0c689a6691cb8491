package com.lanmelor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;

import com.hz.wzsdk.ad.HzAdApi;
import com.hz.wzsdk.core.ad.AdConfig;
import com.hz.wzsdk.core.ad.WzAdInfo;
import com.hz.wzsdk.core.bll.quick.QuickManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Interstitial: asked for through the ad API, the config's continuous interstitial loads off the
 * main thread, shows once loaded and, closed, reports the close.
 */
@RunWith(RobolectricTestRunner.class)
public class InterstitialAdManagerTest {

    @Test
    public void interstitialLoadsShowsAndReportsTheClose() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Application app = activity.getApplication();
        AdTestStart.startAds(app);
        final List<String> events = new CopyOnWriteArrayList<>();

        HzAdApi.getInstance().showInterstitial(activity, "reader", new ExecutionListener() {
            @Override
            public void onLoaded() {
                events.add("loaded");
            }

            @Override
            public void onShown(AdInfo3 adInfo) {
                events.add("shown " + adInfo.getPlaceId());
            }

            @Override
            public void onCancel(AdError2 adError) {
                events.add("cancel");
            }

            @Override
            public void onClose() {
                events.add("closed");
            }

            @Override
            public void onError(AdError2 adError) {
                events.add("error " + adError.getErrorMsg());
            }

            @Override
            public void onSkip() {
                events.add("skip");
            }

            @Override
            public void onClick() {
                events.add("click");
            }

            @Override
            public void onStart() {
                events.add("start");
            }
        });
        // the ad is made and loaded on the io executor; its answers come on the main looper
        for (int i = 0; i < 100 && events.size() < 2; i++) {
            SystemClock.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        String id = AdConfig.mAdConfigBean.getInterstitialContinuousID();
        assertEquals("[loaded, shown " + id + "]", events.toString());

        Dialog ad = ShadowDialog.getLatestDialog();
        AdTestStart.closeAd(ad);
        assertEquals("[loaded, shown " + id + ", closed]", events.toString());
    }

    /**
     * An interstitial asked for through AdManager, as its reward flow does, reaches the
     * listener's onAdShown(info) when shown and onAdDismissed when closed.
     */
    @Test
    public void interstitialThroughAdManagerReportsShowAndDismissal() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdTestStart.startAds(activity.getApplication());
        QuickManager.INSTANCE.initAdProcessor(new AdController());
        // the page the tracker registered by the SDK start follows (the overlay shows on it)
        ActivityTracker3.getInstance().updateActivity(activity);
        final List<String> events = new CopyOnWriteArrayList<>();

        AdManager.getInstance().showInterstitialVideo(activity, false,
                AdConfig.mAdConfigBean.getInterstitialContinuousID(), "reader", new AdEventListener() {
                    @Override
                    public void onAdShown(WzAdInfo adInfo) {
                        events.add("shown");
                    }

                    @Override
                    public void onAdDismissed(long adProgress) {
                        events.add("dismissed");
                    }
                });
        Dialog ad = AdTestStart.awaitAdDialog();
        assertEquals("[shown]", events.toString());

        AdTestStart.closeAd(ad);
        assertEquals("[shown, dismissed]", events.toString());
    }
}
