/* Stand-in for the ad aggregation SDK these ad plugins run in (outside code no registry serves): its dispatcher, ad info and plugin interfaces, called members only. */
package com.lanmelor.main;

import com.lanmelor.main.info.LanmeLorInterstitialAd;

public class LanmeLorNative {
    public interface LanmeLorInterstitialADListener {
        void onInterstitialADLoad(LanmeLorInterstitialAd ad);

        void onInterstitialCached();

        void onAdShow();

        void onADClicked();

        void onADClosed();

        void onADExposure();
    }

    public interface SplashListener {
        void onAdPresent();

        void onAdClicked();

        void onADDismissed();
    }
}
