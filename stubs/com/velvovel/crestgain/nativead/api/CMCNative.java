package com.velvovel.crestgain.nativead.api;

import android.content.Context;

import com.velvovel.crestgain.core.api.CMCAdInfo;
import com.velvovel.crestgain.core.api.CMCAdStatusInfo;
import com.velvovel.crestgain.nativead.unitgroup.api.CustomNativeAd;

import adstandin.PlainAd;

import java.util.Map;

/** Stand-in for the mediation SDK (com.velvovel.crestgain): a plain ad that loads at once; see adstandin.PlainAd. */
public class CMCNative {
    private final String placementId;
    private final CMCNativeNetworkListener listener;
    private CMCAdInfo adInfo;
    private Map<String, Object> localExtra;

    public CMCNative(Context context, String placementId, CMCNativeNetworkListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    /** Loads at once: a plain native ad becomes ready and onNativeAdLoaded follows. */
    public void makeAdRequest() {
        PlainAd.post(() -> {
            adInfo = new CMCAdInfo(placementId);
            if (listener != null) {
                listener.onNativeAdLoaded();
            }
        });
    }

    public CMCAdStatusInfo checkAdStatus() {
        return new CMCAdStatusInfo(false, adInfo != null, adInfo);
    }

    /** Hands out the loaded ad once; null when none is ready. */
    public NativeAd getNativeAd() {
        if (adInfo == null) {
            return null;
        }
        CustomNativeAd material = new CustomNativeAd();
        material.setTitle("Ad");
        material.setDescriptionText("Sponsored");
        material.setCallToActionText("Open");
        NativeAd ad = new NativeAd(material, adInfo);
        adInfo = null;
        return ad;
    }
}
