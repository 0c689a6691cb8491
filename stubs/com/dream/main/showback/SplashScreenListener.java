package com.dream.main.showback;

/** Stand-in for the CX ad SDK (com.dream.main): a plain ad that loads at once; see adstandin.PlainAd. */
public interface SplashScreenListener {
    void showStart();

    void showEnd();

    void onAdClick();

    void onAdClose();
}
