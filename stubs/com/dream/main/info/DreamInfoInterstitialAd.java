package com.dream.main.info;

import android.app.Activity;

import com.dream.main.DreamInfoNative;

import adstandin.PlainAd;

/** Stand-in for the CX ad SDK (com.dream.main): a plain ad that loads at once; see adstandin.PlainAd. */
public class DreamInfoInterstitialAd {
    private final DreamInfoAD adInfo;
    private final DreamInfoNative.DreamInterstitialADListener interstitialListener;
    private final DreamInfoNative.DreamRewardVideoAdListener rewardListener;

    public DreamInfoInterstitialAd(DreamInfoAD adInfo, DreamInfoNative.DreamInterstitialADListener interstitialListener,
                                   DreamInfoNative.DreamRewardVideoAdListener rewardListener) {
        this.adInfo = adInfo;
        this.interstitialListener = interstitialListener;
        this.rewardListener = rewardListener;
    }

    public int getEcpm() {
        return 0;
    }

    /** Shows the plain full-screen ad; for a reward video, closing it counts as watched. */
    public void show(Activity activity) {
        PlainAd.showFullScreen(activity, rewardListener != null ? "Reward video ad" : "Interstitial ad", new PlainAd.Events() {
            @Override
            public void onShow() {
                if (interstitialListener != null) {
                    interstitialListener.onAdShow();
                    interstitialListener.onADExposure();
                }
                if (rewardListener != null) {
                    rewardListener.onAdShow();
                }
            }

            @Override
            public void onClick() {
                if (interstitialListener != null) {
                    interstitialListener.onADClicked();
                }
                if (rewardListener != null) {
                    rewardListener.onAdVideoBarClick();
                }
            }

            @Override
            public void onClose() {
                if (interstitialListener != null) {
                    interstitialListener.onADClosed();
                }
                if (rewardListener != null) {
                    rewardListener.onVideoComplete();
                    rewardListener.onRewardVerify(true, 1, "");
                    rewardListener.onAdClose();
                }
            }
        });
    }
}
