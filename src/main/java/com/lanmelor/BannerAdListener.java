package com.lanmelor;

/**
 * Callback interface; its methods are the ones its implementers write.
 */
public interface BannerAdListener {
    void onBannerLoaded();

    void onBannerAdFailed(AdError2 adError);

    void onBannerInfoReady(AdInfo3 adInfo);

    void onBannerClicked();

    void onBannerShowFailed(AdError2 adError);

    void onBannerClosed();
}
