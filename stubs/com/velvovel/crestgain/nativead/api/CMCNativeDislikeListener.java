package com.velvovel.crestgain.nativead.api;

import com.velvovel.crestgain.core.api.CMCAdInfo;

/** Stand-in for the mediation SDK (com.velvovel.crestgain): a plain ad that loads at once; see adstandin.PlainAd. */
public abstract class CMCNativeDislikeListener {
    public abstract void onAdCloseButtonClick(CMCNativeAdView view, CMCAdInfo adInfo);
}
