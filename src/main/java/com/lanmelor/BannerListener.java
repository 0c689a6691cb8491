package com.lanmelor;

/**
 * Callback for banner ad events.
 */
public interface BannerListener {
    /**
     * Both failure callbacks carry an AdError2.
     */
    void onBannerAdFailed(AdError2 error);

    void onBannerClosed();

    void onBannerLoadFailed(AdError2 adError);

    void onBannerClicked();

    /**
     * Loading is reported without details; the show carries the AdInfo3 of the shown ad.
     */
    void onBannerLoaded();

    void onBannerShown(AdInfo3 adInfo);
}
