/* Stand-in for the aggmoread ad SDK (no registry serves it): ads load at once and show as a plain view with a close control. */
package com.aggmoread.sdk.client;

import android.content.Context;

import com.aggmoread.sdk.client.banner.AMBannerAd;
import com.aggmoread.sdk.client.banner.AMBannerAdListener;
import com.aggmoread.sdk.client.feedlist.AMExpressAd;
import com.aggmoread.sdk.client.feedlist.AMExpressAdListener;
import com.aggmoread.sdk.client.feedlist.AMNativeAd;
import com.aggmoread.sdk.client.feedlist.AMNativeAdListener;
import com.aggmoread.sdk.client.fullscreen.AMFullScreenAd;
import com.aggmoread.sdk.client.fullscreen.AMFullScreenAdListener;
import com.aggmoread.sdk.client.interstitial.AMInterstitialAd;
import com.aggmoread.sdk.client.interstitial.AMInterstitialAdListener;
import com.aggmoread.sdk.client.reward.AMRewardAd;
import com.aggmoread.sdk.client.reward.AMRewardAdListener;
import com.aggmoread.sdk.client.splash.AMSplashAd;
import com.aggmoread.sdk.client.splash.AMSplashAdListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Loads at once: the listener hears onAdLoaded on the main looper with adCount plain ads. */
public class AMAdLoader<T extends AMAdInterface> {
    private final AMAdLoadSlot slot;

    public AMAdLoader(AMAdLoadSlot slot) {
        this.slot = slot;
    }

    private int count() {
        return Math.max(1, slot.adCount);
    }

    public void loadFullScreenAd(Context context, final AMFullScreenAdListener listener) {
        adstandin.PlainAd.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdLoaded(Collections.singletonList(new AMFullScreenAd(slot)));
                listener.onAdVideoCached();
            }
        });
    }

    public void loadInterstitialAd(Context context, final AMInterstitialAdListener listener) {
        adstandin.PlainAd.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdLoaded(Collections.singletonList(new AMInterstitialAd(slot)));
                listener.onAdVideoCached();
            }
        });
    }

    public void loadRewardAd(Context context, final AMRewardAdListener listener) {
        adstandin.PlainAd.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdLoaded(Collections.singletonList(new AMRewardAd(slot)));
                listener.onAdVideoCached();
            }
        });
    }

    public void loadSplashAd(Context context, final AMSplashAdListener listener) {
        adstandin.PlainAd.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdLoaded(Collections.singletonList(new AMSplashAd(slot)));
            }
        });
    }

    public void loadBannerAd(Context context, final AMBannerAdListener listener) {
        adstandin.PlainAd.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdLoaded(Collections.singletonList(new AMBannerAd(slot)));
            }
        });
    }

    public void loadNativeAd(Context context, final AMNativeAdListener listener) {
        adstandin.PlainAd.post(new Runnable() {
            @Override
            public void run() {
                List<AMNativeAd> ads = new ArrayList<>();
                for (int i = 0; i < count(); i++) {
                    ads.add(new AMNativeAd(slot));
                }
                listener.onAdLoaded(ads);
            }
        });
    }

    public void loadExpressAd(final Context context, final AMExpressAdListener listener) {
        adstandin.PlainAd.post(new Runnable() {
            @Override
            public void run() {
                List<AMExpressAd> ads = new ArrayList<>();
                for (int i = 0; i < count(); i++) {
                    ads.add(new AMExpressAd(context, slot));
                }
                listener.onAdLoaded(ads);
            }
        });
    }
}
