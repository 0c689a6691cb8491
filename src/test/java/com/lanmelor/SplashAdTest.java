package com.lanmelor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.hz.wzsdk.ad.HzAdApi;
import com.hz.wzsdk.core.ad.AdConfig;
import com.hz.wzsdk.core.ad.WzAdInfo;
import com.hz.wzsdk.core.bll.quick.QuickManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Splash ad: asked for through the ad API, the config's splash ad loads, shows in the container and,
 * skipped, reports the close.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashAdTest {

    @Test
    public void splashLoadsShowsAndReportsTheSkip() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Application app = activity.getApplication();
        AdTestStart.startAds(app);
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        final List<String> events = new ArrayList<>();

        HzAdApi.getInstance().showSplash(activity, "launch", container, new SplashAdListener() {
            @Override
            public void onAdFailed(AdError2 error2) {
                events.add("failed " + error2.getErrorMsg());
            }

            @Override
            public void onAdLoaded(boolean timeout) {
                events.add("loaded");
            }

            @Override
            public void onAdShown() {
                events.add("shown");
            }

            @Override
            public void onAdClosed() {
                events.add("closed");
            }

            @Override
            public void onAdShowError(AdError2 error2) {
                events.add("show error " + error2.getErrorMsg());
            }

            @Override
            public void onAdClicked() {
                events.add("clicked");
            }

            @Override
            public void onAdSuccess(AdInfo3 ad) {
                events.add("ad " + ad.getPlaceId());
            }
        });
        shadowOf(Looper.getMainLooper()).idle();

        String splashId = AdConfig.mAdConfigBean.getSplashID();
        assertEquals("[loaded, ad " + splashId + ", shown]", events.toString());
        assertEquals(1, container.getChildCount());

        // the skip control closes the splash and takes it out of the container
        ((ViewGroup) container.getChildAt(0)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[loaded, ad " + splashId + ", shown, closed]", events.toString());
        assertEquals(0, container.getChildCount());
    }
    /**
     * The splash ad, as the launcher shows it (QuickManager.loadSplash1, then showSplash1 into its
     * layout): a tap on the splash reaches the page's listener as a click.
     */
    @Test
    public void launcherSplashTapReportsTheClick() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdTestStart.startAds(activity.getApplication());
        QuickManager.INSTANCE.initAdProcessor(new AdController());
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        final List<String> events = new ArrayList<>();

        QuickManager.INSTANCE.loadSplash1(activity, "openads", new AdEventListener() {
            @Override
            public void onAdClicked() {
                events.add("clicked");
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        QuickManager.INSTANCE.showSplash1(container);
        shadowOf(Looper.getMainLooper()).idle();

        ((ViewGroup) container.getChildAt(0)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[clicked]", events.toString());
    }

    /**
     * The splash ad, as the launcher loads it (QuickManager.loadSplash1): the page hears of the show
     * (onAdShown with the ad's info) when showSplash1 puts the splash on screen, not at load.
     */
    @Test
    public void launcherSplashReportsItsShowWhenShown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdTestStart.startAds(activity.getApplication());
        QuickManager.INSTANCE.initAdProcessor(new AdController());
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        final List<String> events = new ArrayList<>();

        QuickManager.INSTANCE.loadSplash1(activity, "openads", new AdEventListener() {
            @Override
            public void onAdLoaded() {
                events.add("loaded");
            }

            @Override
            public void onAdShown(WzAdInfo ad) {
                events.add("shown");
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[loaded]", events.toString());

        QuickManager.INSTANCE.showSplash1(container);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[loaded, shown]", events.toString());
    }
}
