package com.windmill.sdk.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.windmill.sdk.models.AdInfo;

import adstandin.PlainAd;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the ToBid/WindMill ad SDK (com.windmill.sdk): a plain ad that loads at once; see adstandin.PlainAd. */
public class WMSplashAd {
    private final WMSplashAdRequest request;
    private final WMSplashAdListener listener;
    private AdInfo cached;

    public WMSplashAd(Activity activity, WMSplashAdRequest request, WMSplashAdListener listener) {
        this.request = request;
        this.listener = listener;
    }

    public void loadAdOnly() {
        PlainAd.post(() -> {
            cached = new AdInfo(request.getPlacementId(), "0");
            if (listener != null) {
                listener.onSplashAdSuccessLoad(request.getPlacementId());
            }
        });
    }

    public List<AdInfo> checkValidAdCaches() {
        List<AdInfo> caches = new ArrayList<>();
        if (cached != null) {
            caches.add(cached);
        }
        return caches;
    }

    public boolean isReady() {
        return cached != null;
    }

    /** Shows the plain splash in container; its close button closes it. */
    public void showAd(ViewGroup container) {
        final AdInfo info = cached;
        if (info == null || container == null) {
            return;
        }
        cached = null;
        PlainAd.showIn(container, "Splash ad", new PlainAd.Events() {
            @Override
            public void onShow() {
                listener.onSplashAdSuccessPresent(info);
            }

            @Override
            public void onClick() {
                listener.onSplashAdClicked(info);
            }

            @Override
            public void onClose() {
                listener.onSplashClosed(info, null);
            }
        });
    }

    public void destroy() {
        cached = null;
    }
}
