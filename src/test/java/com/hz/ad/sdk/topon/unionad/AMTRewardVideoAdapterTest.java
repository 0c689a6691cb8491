package com.hz.ad.sdk.topon.unionad;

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
import com.velvovel.crestgain.core.api.CMCBiddingListener;
import com.velvovel.crestgain.core.api.CMCBiddingResult;
import com.velvovel.crestgain.core.api.CMCCustomLoadListener;
import com.velvovel.crestgain.rewardvideo.unitgroup.api.CustomRewardedVideoEventListener;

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

/** The aggmoread reward video adapter, loaded directly and through client-side bidding. */
@RunWith(RobolectricTestRunner.class)
public class AMTRewardVideoAdapterTest {

    private final List<String> events = new ArrayList<>();

    private AMTRewardVideoAdapter newAdapter() {
        AMTRewardVideoAdapter adapter = new AMTRewardVideoAdapter();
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
        adapter.mImpressionListener = new CustomRewardedVideoEventListener() {
            @Override
            public void onRewardedVideoAdPlayStart() {
                events.add("start");
            }

            @Override
            public void onRewardedVideoAdPlayEnd() {
                events.add("end");
            }

            @Override
            public void onRewardedVideoAdPlayFailed(String errorCode, String errorMsg) {
                events.add("failed");
            }

            @Override
            public void onRewardedVideoAdClosed() {
                events.add("close");
            }

            @Override
            public void onRewardedVideoAdPlayClicked() {
                events.add("click");
            }

            @Override
            public void onReward() {
                events.add("reward");
            }
        };
        return adapter;
    }

    private static Map<String, Object> extras(String payload) {
        Map<String, Object> extra = new HashMap<>();
        extra.put("slot_id", "s1");
        if (payload != null) {
            extra.put("payload", payload);
        }
        return extra;
    }

    @Test
    public void loadsShowsAndRewardsOnClose() {
        AMTRewardVideoAdapter adapter = newAdapter();
        adapter.loadCustomNetworkAd(RuntimeEnvironment.getApplication(), extras(null), new HashMap<>());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[loaded]", events.toString());
        assertTrue(adapter.isAdReady());

        adapter.show(Robolectric.buildActivity(Activity.class).setup().get());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[loaded, start]", events.toString());
        assertFalse(adapter.isAdReady());

        Dialog dialog = ShadowDialog.getLatestDialog();
        findButton((ViewGroup) dialog.getWindow().getDecorView()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[loaded, start, reward, end, close]", events.toString());
    }

    @Test
    public void bidWinIsServedFromTheCacheByItsPayload() {
        final List<CMCBiddingResult> results = new ArrayList<>();
        AMTRewardVideoAdapter bidder = newAdapter();
        bidder.startBiddingRequest(RuntimeEnvironment.getApplication(), extras(null), new HashMap<>(), new CMCBiddingListener() {
            @Override
            public void onC2SBidResult(CMCBiddingResult result) {
                results.add(result);
            }

            @Override
            public void onC2SBiddingResultWithCache(CMCBiddingResult result, BaseAd baseAd) {
                results.add(result);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, results.size());
        assertTrue(results.get(0).isSuccess);
        assertTrue(events.isEmpty());

        // The mediation hands the winning cache id back as the payload of the adapter that shows.
        AMTRewardVideoAdapter winner = newAdapter();
        winner.loadCustomNetworkAd(RuntimeEnvironment.getApplication(), extras(results.get(0).token), new HashMap<>());
        assertEquals("[loaded]", events.toString());
        assertTrue(winner.isAdReady());

        winner.loadCustomNetworkAd(RuntimeEnvironment.getApplication(), extras("AT_UNION_C2S_unknown"), new HashMap<>());
        assertEquals("[loaded, error bidding cache is empty!]", events.toString());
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
