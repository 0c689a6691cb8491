package com.velvovel.crestgain.nativead.api;

import com.velvovel.crestgain.core.api.CMCAdInfo;

/** Stand-in for the mediation SDK (com.velvovel.crestgain): a plain ad that loads at once; see adstandin.PlainAd. */
public interface CMCNativeEventExListener {
    void onAdImpressed(CMCNativeAdView view, CMCAdInfo adInfo);

    void onAdClicked(CMCNativeAdView view, CMCAdInfo adInfo);

    void onAdVideoStart(CMCNativeAdView view);

    void onAdVideoEnd(CMCNativeAdView view);

    void onAdVideoProgress(CMCNativeAdView view, int progress);

    void onDeeplinkCallback(CMCNativeAdView view, CMCAdInfo adInfo, boolean isSuccess);
}
