package com.lanmelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hz.wzsdk.core.ad.WzAdInfo;
import com.hz.wzsdk.core.bll.quick.QuickManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Draw ads: the TopOn draw adapter loads one draw ad through the mediation, which renders and is shown. */
@RunWith(RobolectricTestRunner.class)
public class TopOnDrawAdTest {

    @Test
    public void drawAdLoadsRendersAndReportsShowAndClick() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The ad SDK's context, as its start sets it (the logger reads it).
        SdkInitializer3.context = activity.getApplication();
        TopOnDrawAd adapter = new TopOnDrawAd(activity, "draw-1", "0");
        final List<AdView> loaded = new ArrayList<>();
        final List<String> events = new ArrayList<>();
        adapter.setListener(new AdLoadListener4() {
            @Override
            public void onAdLoaded(List<AdView> ads) {
                loaded.addAll(ads);
            }

            @Override
            public void onError(AdError2 error) {
                events.add("error " + error.getErrorMsg());
            }
        });
        adapter.load();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, loaded.size());

        AdView ad = loaded.get(0);
        ad.setPlacementId("reader_draw");
        ad.setListener(new TouchListener2() {
            @Override
            public void onTouchEvent(AdInfo3 info) {
                events.add("shown " + info.getAdLocation());
            }

            @Override
            public void onScroll(float x, float y) {
                events.add("rendered");
            }

            @Override
            public void onTap() {
                events.add("click");
            }
        });
        // on screen, as the draw page holds it: the impression comes once the view is shown
        activity.setContentView(ad.getAdView());
        ad.setActivity(activity);
        assertEquals("[shown reader_draw, rendered]", events.toString());

        TextView title = ad.getAdView().findViewById(com.hz.ad.sdk.R.id.full_ad_title);
        assertNotNull(title);
        assertEquals("Ad", title.getText().toString());
        title.performClick();
        assertEquals("click", events.get(events.size() - 1));
    }

    /** A second load while the first ad's view is on screen fails and leaves the shown ad as it is. */
    @Test
    public void aSecondLoadLeavesTheShownAdInPlace() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SdkInitializer3.context = activity.getApplication();
        TopOnDrawAd adapter = new TopOnDrawAd(activity, "draw-1", "0");
        final List<AdView> loaded = new ArrayList<>();
        final List<String> errors = new ArrayList<>();
        adapter.setListener(new AdLoadListener4() {
            @Override
            public void onAdLoaded(List<AdView> ads) {
                loaded.addAll(ads);
            }

            @Override
            public void onError(AdError2 error) {
                errors.add(error.getErrorMsg());
            }
        });
        adapter.load();
        shadowOf(Looper.getMainLooper()).idle();
        activity.setContentView(loaded.get(0).getAdView());
        loaded.get(0).setActivity(activity);

        adapter.load();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, errors.size());
        assertNotNull(loaded.get(0).getAdView().findViewById(com.hz.ad.sdk.R.id.full_ad_title));
    }

    /**
     * Draw ads: a draw ad asked for through AdManager into a container on screen reaches the
     * page's listener as shown once it is placed there.
     */
    @Test
    public void drawAdThroughAdManagerReportsItsShow() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdTestStart.startAds(activity.getApplication());
        QuickManager.INSTANCE.initAdProcessor(new AdController());
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        final CountDownLatch shown = new CountDownLatch(1);

        AdManager.getInstance().showDrawVideoAd(activity, container, "draw_page", new AdEventListener() {
            @Override
            public void onAdShown(WzAdInfo adInfo) {
                shown.countDown();
            }
        });
        // the ad loads and is placed on the io executor; the network's answers come on the main looper
        for (int i = 0; i < 100 && shown.getCount() > 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            shown.await(20, TimeUnit.MILLISECONDS);
        }
        assertEquals(0, shown.getCount());
        assertEquals(1, container.getChildCount());
    }
}
