/*
 * Singleton entry point that turns each ad format request into a call on that format's manager or
 * controller. The feed methods build a new manager on each call, set its position from the global
 * ad configuration and cap it at one ad. The splash method loads an ad, forwards every callback to
 * the caller's optional listener, and shows the ad in the container once it has loaded. Banner,
 * interstitial, full-screen video, reward video and voice requests pass their arguments straight
 * through. AdConfig.mAdConfigBean must be set before the feed and splash calls, because they read
 * IDs from it without a null check.
 */
package com.hz.wzsdk.ad;

import android.app.Activity;
import android.util.Size;
import android.view.ViewGroup;

import com.hz.wzsdk.core.ad.AdConfig;
import com.lanmelor.AdError2;
import com.lanmelor.AdInfo3;
import com.lanmelor.BannerAdController;
import com.lanmelor.BannerAdListener;
import com.lanmelor.ExecutionListener;
import com.lanmelor.FeedAdManager;
import com.lanmelor.FullScreenListener;
import com.lanmelor.FullVideoAdManager;
import com.lanmelor.InterstitialAdManager;
import com.lanmelor.RewardListener;
import com.lanmelor.RewardVideoAdManager;
import com.lanmelor.BaseView2;
import com.lanmelor.VoiceRedPacketAdManager;
import com.lanmelor.SplashAd;
import com.lanmelor.SplashAdListener;

/**
 * 广告sdk对外接口
 */
public class HzAdApi {
    /**
     * Volatile, so a thread that reads a non-null reference in the double-checked lock also sees
     * the fully constructed object.
     */
    public volatile static HzAdApi instance;

    /**
     * The unlocked check skips the monitor once the instance exists. The locked recheck stops two
     * threads that both passed the first check from each creating an instance.
     */
    public static HzAdApi getInstance() {
        if (instance == null) {
            synchronized (HzAdApi.class) {
                if (instance == null) {
                    instance = new HzAdApi();
                }
            }
        }
        return instance;
    }

    /**
     * 信息流
     *
     * @param activity  activity
     * @param adId      adId
     * @param container container
     */
    public void showFlowAd(Activity activity, String adId, ViewGroup container) {
        // Created per call, so the posId and maxCount set below apply only to this request.
        FeedAdManager feedAdManager = new FeedAdManager(1.0F);
        // Throws NullPointerException if mAdConfigBean has not been set yet.
        feedAdManager.posId = AdConfig.mAdConfigBean.getFeedID();
        feedAdManager.maxCount = 1;
        feedAdManager.showAd(activity, adId, container);
    }

    /**
     * 开屏
     *
     * @param activity  activity
     * @param adId      adId
     * @param container container
     */
    public void showSplash(Activity activity, String adId, ViewGroup container, SplashAdListener listener) {
        // The configured splash ID and the caller's adId are both given to the ad.
        SplashAd splashAd = new SplashAd(activity, AdConfig.mAdConfigBean.getSplashID(), adId);
        // Each callback is forwarded only when the caller supplied a listener, so passing null is
        // allowed.
        splashAd.setListener(new SplashAdListener() {
            @Override
            public void onAdFailed(AdError2 error2) {
                if (listener != null) {
                    listener.onAdFailed(error2);
                }
            }

            @Override
            public void onAdClosed() {
                if (listener != null) {
                    listener.onAdClosed();
                }
            }

            @Override
            public void onAdShowError(AdError2 error2) {
                if (listener != null) {
                    listener.onAdShowError(error2);
                }
            }

            @Override
            public void onAdShown() {
                if (listener != null) {
                    listener.onAdShown();
                }
            }

            @Override
            public void onAdClicked() {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onAdLoaded(boolean b) {
                // The caller hears of the load before show() runs. show() runs whatever the flag b
                // is and even when the listener is null.
                if (listener != null) {
                    listener.onAdLoaded(b);
                }
                // 加载完成后立即展示
                splashAd.show(container);
            }

            @Override
            public void onAdSuccess(AdInfo3 ad) {
                if (listener != null) {
                    listener.onAdSuccess(ad);
                }
            }
        });
        // The listener is already attached when loading starts; the container is used only once
        // onAdLoaded fires.
        splashAd.load();
    }

    /**
     * 信息流
     *
     * @param activity  activity
     * @param adId      adId
     * @param size      二个元素(canvasWidth, canvasHeight)
     * @param container container
     */
    public void showFlowAd(Activity activity, String adId, Size size, ViewGroup container) {
        // Same steps as the three-argument overload, except that size is also passed to showAd.
        FeedAdManager feedAdManager = new FeedAdManager(1.0F);
        feedAdManager.posId = AdConfig.mAdConfigBean.getFeedID();
        feedAdManager.maxCount = 1;
        feedAdManager.showAd(activity, adId, size, container);
    }

    /**
     * banner
     *
     * @param activity  Activity
     * @param container container
     * @param adId      adId
     */
    public void showBannerAd(Activity activity, ViewGroup container, String adId, BannerAdListener listener) {
        // A new controller is created for every call, unlike the getInstance() managers used
        // below.
        BannerAdController.newInstance().loadDefaultBanner(activity, container, adId, listener);
    }

    /**
     * 插屏
     *
     * @param activity activity
     * @param adId     adId
     */
    public void showInterstitial(Activity activity, String adId, ExecutionListener listener) {
        // The request goes through loadWithConfig with the caller's arguments unchanged.
        InterstitialAdManager.getInstance().loadWithConfig(activity, adId, listener);
    }

    /**
     * 全屏视频
     *
     * @param activity activity
     * @param adId     adId
     */
    public void showFullVideo(Activity activity, String adId, FullScreenListener listener) {
        // Arguments go unchanged to the default full-screen video path.
        FullVideoAdManager.getInstance().showFullVideoDefault(activity, adId, listener);
    }

    /**
     * 激励视频广告
     *
     * @param activity activity
     * @param adId     adId
     */
    public void showRewardVideo(Activity activity, String adId, RewardListener listener) {
        // Activity, adId and listener pass straight through to the reward video manager.
        RewardVideoAdManager.getInstance().showRewardVideo(activity, adId, listener);
    }

    /**
     * 语音广告
     *
     * @param activity activity
     * @param adId     adId
     */
    public void showVoiceAd(Activity activity, String adId, BaseView2 baseView2) {
        // The caller's BaseView2 takes the place of a listener or container here.
        VoiceRedPacketAdManager.getInstance().loadVoiceAd(activity, adId, baseView2);
    }
}
