package com.lanmelor;

/**
 * What a splash network adapter reports (CmcSplashAdapter through SplashAdTracker): fetch end, load
 * and show errors, show, click (true for a repeated click of the same show), skip and close.
 */
public interface SplashAdEventListener {
    void onEventReport();

    void onFetchFinished(boolean isTimeout);

    void onLoadError(AdError2 error);

    void onAdShow(AdInfo3 adInfo);

    void onAdClick(boolean userClick);

    void onShowError(AdError2 error);

    void onAdSkip();

    void onAdClose();
}
