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

    void onBannerError(AdError2 adError);

    void onBannerClicked();

    /**
     * Loading is reported both without and with AdInfo3 details.
     */
    void onBannerLoaded();

    void onBannerAdLoaded(AdInfo3 adInfo);
}
