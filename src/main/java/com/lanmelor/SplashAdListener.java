package com.lanmelor;

/**
 * Callback interface; its methods are the ones its implementers write.
 */
public interface SplashAdListener {
    void onAdFailed(AdError2 error2);

    void onAdClosed();

    void onAdShowError(AdError2 error2);

    default void onAdShown() {
    }

    void onAdClicked();

    void onAdLoaded(boolean b);

    void onAdSuccess(AdInfo3 ad);

    /** The user skipped the splash (the close that follows still comes as onAdClosed). */
    default void onAdSkip() {
    }
}
