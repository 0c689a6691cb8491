package com.velvovel.crestgain.splashad.api;

import android.content.Context;

import com.velvovel.crestgain.core.api.AdError;
import com.velvovel.crestgain.core.api.CMCAdInfo;
import com.velvovel.crestgain.core.api.CMCNetworkConfirmInfo;

/** Stand-in for the mediation SDK (com.velvovel.crestgain): a plain ad that loads at once; see adstandin.PlainAd. */
public interface CMCSplashExListener {
    void onAdLoaded(boolean isTimeout);

    void onAdLoadTimeout();

    void onNoAdError(AdError adError);

    void onAdShow(CMCAdInfo adInfo);

    void onAdClick(CMCAdInfo adInfo);

    void onAdDismiss(CMCAdInfo adInfo, CMCSplashAdExtraInfo extraInfo);

    void onDeeplinkCallback(CMCAdInfo adInfo, boolean isSuccess);

    void onDownloadConfirm(Context context, CMCAdInfo adInfo, CMCNetworkConfirmInfo confirmInfo);
}
