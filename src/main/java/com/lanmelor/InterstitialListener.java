/*
 * Callbacks for interstitial lifecycle steps; only onFail and onCancel carry an AdError2.
 */
package com.lanmelor;

public interface InterstitialListener {
    void onClose();

    void onFail(AdError2 error);

    void onLoaded(AdInfo3 info);

    void onResume();

    void onShow();

    void onSkip();

    void onStart();

    void onCancel(AdError2 error);
}
