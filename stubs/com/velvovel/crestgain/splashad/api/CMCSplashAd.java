package com.velvovel.crestgain.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.velvovel.crestgain.core.api.CMCAdInfo;
import com.velvovel.crestgain.core.api.CMCAdStatusInfo;

import adstandin.PlainAd;

import java.util.Map;

/** Stand-in for the mediation SDK (com.velvovel.crestgain): a plain ad that loads at once; see adstandin.PlainAd. */
public class CMCSplashAd {
    private final String placementId;
    private final CMCSplashExListener listener;
    private CMCAdInfo adInfo;
    private Map<String, Object> localExtra;

    public CMCSplashAd(Context context, String placementId, CMCSplashExListener listener, int fetchAdTimeout) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public CMCSplashAd(Context context, String placementId, CMCSplashExListener listener, int fetchAdTimeout, String defaultAdSourceConfig) {
        this(context, placementId, listener, fetchAdTimeout);
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    /** Loads at once: onAdLoaded(false) follows on the main looper. */
    public void loadAd() {
        PlainAd.post(() -> {
            adInfo = new CMCAdInfo(placementId);
            if (listener != null) {
                listener.onAdLoaded(false);
            }
        });
    }

    public boolean isAdReady() {
        return adInfo != null;
    }

    public CMCAdStatusInfo checkAdStatus() {
        return new CMCAdStatusInfo(false, adInfo != null, adInfo);
    }

    /** Shows the plain ad in container; its close button dismisses it. */
    public void show(Activity activity, ViewGroup container) {
        final CMCAdInfo info = adInfo;
        if (info == null || container == null) {
            return;
        }
        adInfo = null;
        PlainAd.showIn(container, "Splash ad", new PlainAd.Events() {
            @Override
            public void onShow() {
                listener.onAdShow(info);
            }

            @Override
            public void onClick() {
                listener.onAdClick(info);
            }

            @Override
            public void onClose() {
                listener.onAdDismiss(info, new CMCSplashAdExtraInfo(CMCSplashAdExtraInfo.DISMISS_TYPE_SKIP));
            }
        });
    }
}
