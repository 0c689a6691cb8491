package com.velvovel.crestgain.banner.unitgroup.api;

/** Stand-in for the mediation SDK (com.velvovel.crestgain): a plain ad that loads at once; see adstandin.PlainAd. */
public interface CustomBannerEventListener {
    void onBannerAdClicked();

    void onBannerAdShow();

    void onBannerAdClose();
}
