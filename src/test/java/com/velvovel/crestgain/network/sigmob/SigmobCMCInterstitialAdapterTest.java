package com.velvovel.crestgain.network.sigmob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.velvovel.crestgain.core.api.BaseAd;
import com.velvovel.crestgain.core.api.CMCCustomLoadListener;
import com.velvovel.crestgain.interstitial.unitgroup.api.CustomInterstitialEventListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The Sigmob interstitial adapter the ad init registers, loaded and shown by the mediation. */
@RunWith(RobolectricTestRunner.class)
public class SigmobCMCInterstitialAdapterTest {

    private final List<String> events = new ArrayList<>();

    private SigmobCMCInterstitialAdapter newAdapter() {
        SigmobCMCInterstitialAdapter adapter = new SigmobCMCInterstitialAdapter();
        adapter.mLoadListener = new CMCCustomLoadListener() {
            @Override
            public void onAdDataLoaded() {
                events.add("data");
            }

            @Override
            public void onAdCacheLoaded(BaseAd... baseAds) {
                events.add("loaded");
            }

            @Override
            public void onAdLoadError(String errorCode, String errorMsg) {
                events.add("error " + errorMsg);
            }
        };
        adapter.mImpressListener = new CustomInterstitialEventListener() {
            @Override
            public void onInterstitialAdShow() {
                events.add("show");
            }

            @Override
            public void onInterstitialAdClicked() {
                events.add("click");
            }

            @Override
            public void onInterstitialAdClose() {
                events.add("close");
            }

            @Override
            public void onInterstitialAdVideoStart() {
                events.add("videoStart");
            }

            @Override
            public void onInterstitialAdVideoEnd() {
                events.add("videoEnd");
            }

            @Override
            public void onInterstitialAdVideoError(String errorCode, String errorMsg) {
                events.add("videoError");
            }
        };
        return adapter;
    }

    private static Map<String, Object> serverExtra(String appId) {
        Map<String, Object> extra = new HashMap<>();
        extra.put("app_id", appId);
        extra.put("app_key", "key");
        extra.put("placement_id", "p1");
        return extra;
    }

    @Test
    public void loadsThenShowsAndClosesInTheForegroundActivity() {
        SigmobCMCInterstitialAdapter adapter = newAdapter();
        adapter.loadCustomNetworkAd(RuntimeEnvironment.getApplication(), serverExtra("app"), new HashMap<>());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[loaded]", events.toString());
        assertTrue(adapter.isAdReady());
        assertEquals("p1", adapter.getNetworkPlacementId());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        adapter.show(activity);
        assertEquals("[loaded, show, videoStart]", events.toString());
        assertFalse(adapter.isAdReady());

        Dialog dialog = ShadowDialog.getLatestDialog();
        findButton((ViewGroup) dialog.getWindow().getDecorView()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[loaded, show, videoStart, close]", events.toString());
    }

    @Test
    public void showBeforeLoadReportsNothing() {
        SigmobCMCInterstitialAdapter adapter = newAdapter();
        adapter.show(Robolectric.buildActivity(Activity.class).setup().get());
        assertTrue(events.isEmpty());
    }

    private static Button findButton(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof Button) {
                return (Button) child;
            }
            if (child instanceof ViewGroup) {
                Button found = findButton((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
