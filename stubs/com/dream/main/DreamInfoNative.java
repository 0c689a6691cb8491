package com.dream.main;

import android.content.Context;

import com.dream.main.info.DreamInfoAD;
import com.dream.main.info.DreamInfoFeedAd;
import com.dream.main.info.DreamInfoInterstitialAd;
import com.dream.main.info.DreamInfoSplashAd;

import adstandin.PlainAd;

import java.util.Collections;
import java.util.List;

/** Stand-in for the CX ad SDK (com.dream.main): a plain ad that loads at once; see adstandin.PlainAd. */
public class DreamInfoNative {

    public interface DreamInitCallBack {
        void onFinish();
    }

    public interface DreamSplashListener {
        void onAdSplashLoad(DreamInfoSplashAd splashAd);

        void onError(int code, String msg);

        void onRanderSuccess();

        void onRanderFailed();
    }

    public interface DreamFeedAdListener {
        void onMgAdFeedLoad(List<DreamInfoFeedAd> list);

        void onError(int code, String msg);
    }

    public interface DreamInterstitialADListener {
        void onInterstitialADLoad(DreamInfoInterstitialAd ad);

        void onInterstitialCached();

        void onAdShow();

        void onADExposure();

        void onADClicked();

        void onADClosed();

        void onAdError(String error);
    }

    public interface DreamRewardVideoAdListener {
        void onRewardVideoAdLoad(DreamInfoInterstitialAd ad);

        void onRewardVideoCached();

        void extendExtra(String extra);

        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onReward(java.util.Map<String, Object> map);

        void onRewardVerify(boolean verified, int amount, String name);

        void onError(int code, String msg);
    }

    /** Loads at once; the splash renders when its view is taken. */
    public void onCreateDreamAdSplash(Context context, DreamInfoAD adInfo, DreamSplashListener listener) {
        PlainAd.post(() -> {
            listener.onAdSplashLoad(new DreamInfoSplashAd(adInfo));
            listener.onRanderSuccess();
        });
    }

    public void onCreateFeed(Context context, DreamInfoAD adInfo, DreamFeedAdListener listener) {
        PlainAd.post(() -> listener.onMgAdFeedLoad(Collections.singletonList(new DreamInfoFeedAd(adInfo))));
    }

    public void onCreateInterstitial(Context context, DreamInfoAD adInfo, DreamInterstitialADListener listener) {
        PlainAd.post(() -> {
            listener.onInterstitialADLoad(new DreamInfoInterstitialAd(adInfo, listener, null));
            listener.onInterstitialCached();
        });
    }

    public void onCreateRewardVideo(Context context, DreamInfoAD adInfo, DreamRewardVideoAdListener listener) {
        PlainAd.post(() -> {
            listener.onRewardVideoAdLoad(new DreamInfoInterstitialAd(adInfo, null, listener));
            listener.onRewardVideoCached();
        });
    }
}
