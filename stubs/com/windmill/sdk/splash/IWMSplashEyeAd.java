package com.windmill.sdk.splash;

/** Stand-in for the ToBid/WindMill ad SDK (com.windmill.sdk): a plain ad that loads at once; see adstandin.PlainAd. */
public interface IWMSplashEyeAd {
    void destroy();
}
