package com.velvovel.crestgain.core.api;

import android.view.View;

/** Stand-in for the mediation SDK (com.velvovel.crestgain): a plain ad that loads at once; see adstandin.PlainAd. */
public interface CMCNativeAdCustomRender {
    View getMediationViewFromNativeAd(CMCNativeAdInfo nativeAdInfo, CMCAdInfo adInfo);
}
