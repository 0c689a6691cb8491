package com.bytedance.sdk.openadsdk.mediation;

import android.os.Bundle;

/** Stand-in for the CSJ ad SDK mediation API (com.bytedance.sdk.openadsdk.mediation). */
public interface IMediationInterstitialFullAdListener {
    void onAdShow();

    void onAdVideoBarClick();

    void onAdClose();

    void onVideoComplete();

    void onSkippedVideo();

    void onInterstitialFullShowFail(int code, String message);

    void onVideoError();

    void onAdOpened();

    void onAdLeftApplication();

    void onRewardVerify(Bundle bundle);
}
