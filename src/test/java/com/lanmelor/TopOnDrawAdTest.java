package com.lanmelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** A2, draw: the TopOn draw adapter loads one draw ad through the mediation, which renders and is shown. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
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
        ad.setActivity(activity);
        assertEquals("[shown reader_draw, rendered]", events.toString());

        TextView title = ad.getAdView().findViewById(com.hz.ad.sdk.R.id.full_ad_title);
        assertNotNull(title);
        assertEquals("Ad", title.getText().toString());
        title.performClick();
        assertEquals("click", events.get(events.size() - 1));
    }
}
