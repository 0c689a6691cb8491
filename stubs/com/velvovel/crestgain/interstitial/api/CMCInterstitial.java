package com.velvovel.crestgain.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.velvovel.crestgain.core.api.CMCAdInfo;
import com.velvovel.crestgain.core.api.CMCAdStatusInfo;
import com.velvovel.crestgain.core.api.CMCNativeAdCustomRender;

import adstandin.PlainAd;

import java.util.Map;

/** Stand-in for the mediation SDK (com.velvovel.crestgain): a plain ad that loads at once; see adstandin.PlainAd. */
public class CMCInterstitial {
    private final String placementId;
    private CMCInterstitialExListener listener;
    private CMCAdInfo adInfo;
    private Map<String, Object> localExtra;
    private CMCNativeAdCustomRender customRender;

    public CMCInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(CMCInterstitialExListener listener) {
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public void setNativeAdCustomRender(CMCNativeAdCustomRender render) {
        customRender = render;
    }

    /** Loads at once: onInterstitialAdLoaded follows on the main looper. */
    public void load() {
        PlainAd.post(() -> {
            adInfo = new CMCAdInfo(placementId);
            if (listener != null) {
                listener.onInterstitialAdLoaded();
            }
        });
    }

    public boolean isAdReady() {
        return adInfo != null;
    }

    public CMCAdStatusInfo checkAdStatus() {
        return new CMCAdStatusInfo(false, adInfo != null, adInfo);
    }

    /** Shows the plain full-screen ad; its close button closes it. */
    public void show(Activity activity) {
        final CMCAdInfo info = adInfo;
        if (info == null || activity == null) {
            return;
        }
        adInfo = null;
        PlainAd.showFullScreen(activity, "Interstitial ad", new PlainAd.Events() {
            @Override
            public void onShow() {
                if (listener != null) {
                    listener.onInterstitialAdShow(info);
                    listener.onInterstitialAdVideoStart(info);
                }
            }

            @Override
            public void onClick() {
                if (listener != null) {
                    listener.onInterstitialAdClicked(info);
                }
            }

            @Override
            public void onClose() {
                if (listener != null) {
                    listener.onInterstitialAdVideoEnd(info);
                    listener.onInterstitialAdClose(info);
                }
            }
        });
    }
}
