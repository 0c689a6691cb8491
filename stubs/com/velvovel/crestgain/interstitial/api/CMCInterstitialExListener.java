package com.velvovel.crestgain.interstitial.api;

import android.content.Context;

import com.velvovel.crestgain.core.api.AdError;
import com.velvovel.crestgain.core.api.CMCAdInfo;
import com.velvovel.crestgain.core.api.CMCNetworkConfirmInfo;

/** Stand-in for the mediation SDK (com.velvovel.crestgain): a plain ad that loads at once; see adstandin.PlainAd. */
public interface CMCInterstitialExListener {
    void onInterstitialAdLoaded();

    void onInterstitialAdLoadFail(AdError adError);

    void onInterstitialAdClicked(CMCAdInfo adInfo);

    void onInterstitialAdShow(CMCAdInfo adInfo);

    void onInterstitialAdClose(CMCAdInfo adInfo);

    void onInterstitialAdVideoStart(CMCAdInfo adInfo);

    void onInterstitialAdVideoEnd(CMCAdInfo adInfo);

    void onInterstitialAdVideoError(AdError adError);

    void onDeeplinkCallback(CMCAdInfo adInfo, boolean isSuccess);

    void onDownloadConfirm(Context context, CMCAdInfo adInfo, CMCNetworkConfirmInfo confirmInfo);
}
