/*
 * Declares the abstract contract that each ad-network adapter implements. It covers loading calls
 * for splash, banner, native, reward, full-screen, template, express, interstitial and video
 * formats, along with lifecycle callbacks, event reporting and getters that return AdInfo3.
 * Nothing here has a body, so a concrete subclass must implement every member, including formats
 * its network may not offer. Most loading calls report back through an AdEventListener.
 * loadAdWithSize and showAdWithLimits report through an AdListener3 instead, so a caller has to
 * supply the listener type that matches the method it calls.
 */
package com.lanmelor;

import android.app.Activity;
import android.util.Size;
import android.view.ViewGroup;

import com.hz.ad.sdk.type.NetworkType;
import com.hz.wzsdk.core.ad.WZAdError;
import com.hz.wzsdk.core.ad.WzAdInfo;

import java.util.Map;

/**
 * 广告平台适配器抽象基类
 * 定义所有广告平台都需要实现的标准接口
 */
public abstract class AdNetworkAdapter {

    /**
     * 加载开屏广告
     */
    public abstract void loadSplashAd(Activity activity, String slotId, boolean preload, AdEventListener listener);

    /**
     * 加载Banner广告
     * @param activity 当前Activity
     * @param container 广告容器
     * @param slotId 广告位ID
     * @param listener 广告监听器
     */
    public abstract void loadBannerAd(Activity activity, ViewGroup container, String slotId, AdEventListener listener);

    /**
     * 加载信息流/原生广告
     * @param activity 当前Activity
     * @param container 广告容器
     * @param slotId 广告位ID
     * @param listener 广告监听器
     */
    public abstract void loadNativeAd(Activity activity, ViewGroup container, String slotId, AdEventListener listener);

    /**
     * 加载激励视频广告
     * @param activity 当前Activity
     * @param slotId 广告位ID
     * @param listener 广告监听器
     */
    public abstract void loadRewardAd(Activity activity, String slotId, AdEventListener listener);

    /**
     * 加载全屏视频广告
     * @param activity 当前Activity
     * @param slotId 广告位ID
     * @param listener 广告监听器
     */
    public abstract void loadFullScreenAd(Activity activity, String slotId, AdEventListener listener);

    /**
     * 加载模板广告
     * @param activity 当前Activity
     * @param container 广告容器
     * @param slotId 广告位ID
     * @param size 广告尺寸
     * @param density 屏幕密度
     * @param listener 广告监听器
     */
    public abstract void loadTemplateAd(Activity activity, ViewGroup container, String slotId, 
                                      int type, Size size, float density, AdEventListener listener);

    /**
     * 预加载广告
     */
    public abstract void preloadAd();

    /**
     * 是否可用
     */
    public abstract boolean isAdAvailable();

    /**
     * 加载广告
     */
    public abstract void loadAdWithSize(Activity activity,String adId, String func, int width, int height, int density, AdListener3 adListener);

    /**
     * The width and height are plain ints with no unit stated. loadAdWithSize takes the same pair
     * plus an int density, while loadTemplateAd and loadSizedNativeAd take a Size and a float
     * density, so an implementation may need to convert between the two forms.
     */
    public abstract void setSize(int width, int height);

    public abstract void prepareAd(Activity activity);
    public abstract void loadVideoAd(Activity activity, String slotId, AdEventListener listener);
    public abstract void addBannerView(ViewGroup container);
    public abstract void addAdView(ViewGroup container);
    public abstract void loadRewardAdInto(Activity activity, String slotId, ViewGroup container, AdEventListener listener);
    public abstract void loadAdInto(ViewGroup container, String slotId, AdEventListener listener);
    /**
     * The old network type arrives as an int and the new one as a NetworkType, so an
     * implementation compares values in two different representations.
     */
    public abstract void onNetworkChanged(int oldNetworkType, NetworkType newNetworkType);
    public abstract void loadExpressAd(Activity activity, ViewGroup container, String placementId, String slotId, AdEventListener listener);
    /**
     * Error details arrive twice: once as separate strings for info, slot, message and trace id,
     * and again as a WZAdError.
     */
    public abstract void onAdError(String info, String slotId, String errorMsg, String traceId, WZAdError error);
    public abstract void destroyAd();

    public abstract void releaseAd();

    /**
     * The ecpm value is passed as a String, not as a number, so any arithmetic on it needs parsing
     * first.
     */
    public abstract void sendEvent(String ecpm, Map<String, Object> eventData);

    // 广告状态生命周期方法
    public abstract void onAdLoadSuccess(String adinfo, WzAdInfo wzAdInfo, String currentSlotId);
    /**
     * These lifecycle hooks take no parameters, so an implementation must find the affected ad
     * from its own stored state.
     */
    public abstract void onAdExposed();
    public abstract void onAdClicked();
    public abstract void onAdStarted();
    public abstract void onAdDismissed();
    public abstract void onAdPaused();
    public abstract void onAdResumed();

    /**
     * The parameters s and s1 are untyped strings whose meaning each implementation defines;
     * interstitialAdEnabled is passed alongside them to the precache load.
     */
    public abstract void loadPrecacheAd(Activity activity, String s, String s1, boolean interstitialAdEnabled, AdEventListener listener);
    public abstract void loadInterstitialAd(Activity activity, String s, boolean interstitialAdEnabled, String adinfo, AdEventListener listener);
    public abstract boolean isReady();

    /**
     * Several getters return AdInfo3 (primary, current, pending, loaded, express view and native
     * view). The contract does not distinguish them, so each subclass decides which ad each getter
     * returns and whether it may be null.
     */
    public abstract AdInfo3 getPrimaryAdInfo();

    public abstract AdInfo3 getCurrentAdInfo();

    public abstract AdInfo3 getPendingAdInfo();

    public abstract AdInfo3 getLoadedAdInfo();

    public abstract AdInfo3 getExpressView();

    public abstract AdInfo3 getNativeAdView();

    public abstract boolean isAdExpired();

    public abstract void showBannerAd(ViewGroup viewGroup);

    public abstract void removeAdView(ViewGroup destViewGroup);

    public abstract void loadSizedNativeAd(Activity activity, ViewGroup viewGroup, String adId, String funcType, int type, Size size, float density, AdEventListener listener);

    public abstract void resumeAd(Activity activity);

    // Members QuickManager calls and AdController implements
    public abstract void initCustomMap(String placeId, Map<String, Object> customMap);

    public abstract AdInfo3 getRewardAdInfo();

    public abstract AdInfo3 getOpenSplashAdInfo();

    public abstract AdInfo3 getInterstitialAdInfo();

    public abstract AdInfo3 getFullVideoAdInfo();

    public abstract void loadInterstitial(Activity activity, String limitId, String adId, boolean autoDismissLoadingDialog, AdEventListener listener);

    /**
     * Both the event type and the paid amount are ints here, unlike sendEvent, which takes its
     * ecpm as a String.
     */
    public abstract void reportAdEvent(int type, int operatorPaidMoney);

    public abstract void refreshInterstitialFilter();

    public abstract void preloadSplashAd(Activity activity, String limitSource, AdEventListener listener);

    public abstract void destroyExpressAd(ViewGroup container);

    public abstract void destroyDrawAd(ViewGroup container);

    /**
     * Takes limit settings as separate values (type, id, hours, batch) and, like loadAdWithSize,
     * reports through an AdListener3 rather than an AdEventListener.
     */
    public abstract void showAdWithLimits(Activity context, String adSpaceId, String limitType, int limitId, int limitHours, int limitBatch, AdListener3 listener);

}
