/*
 * Connects a mediation framework's custom interstitial slot to an ad SDK. Each request loads
 * either a plain interstitial or a full-screen ad with reward settings, chosen by the
 * is_fullscreen extra. parseServerExtra must run first, because it fills slotId, cacheId and
 * isFullScreen, which every later step reads. In bidding, startBiddingRequest loads on the main
 * thread, and on success the ad is stored in AdCacheManager and its price is reported through a
 * BiddingNotifier. A later loadCustomNetworkAd whose payload has the cached prefix takes the ad
 * and its callback adapter from the cache instead of loading again. show then passes the
 * framework's impression listener to that callback adapter, and isAdReady stays true only until
 * the first show.
 */
package com.hz.ad.sdk.topon.unionad;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.aggmoread.sdk.client.AMAdLoadSlot;
import com.aggmoread.sdk.client.AMAdLoader;
import com.aggmoread.sdk.client.AMAdSize;
import com.aggmoread.sdk.client.AMError;
import com.aggmoread.sdk.client.AMRewardAdConfig;
import com.aggmoread.sdk.client.AMSdk;
import com.aggmoread.sdk.client.AMVideoConfigs;
import com.aggmoread.sdk.client.fullscreen.AMFullScreenAd;
import com.aggmoread.sdk.client.interstitial.AMInterstitialAd;
import com.velvovel.crestgain.core.api.BaseAd;
import com.velvovel.crestgain.core.api.CMCBiddingListener;
import com.velvovel.crestgain.core.api.CMCBiddingResult;
import com.velvovel.crestgain.interstitial.unitgroup.api.CustomInterstitialAdapter;
import com.hz.ad.sdk.topon.unionad.bidding.BiddingHelper;
import com.lanmelor.AdCacheManager;
import com.lanmelor.AdLog;
import com.lanmelor.BiddingInfo;
import com.lanmelor.BiddingNotifier;
import com.lanmelor.FullScreenAdAdapter;
import com.lanmelor.InterstitialAdAdapter;
import com.lanmelor.WeightedText;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * interstitial custom adapter
 */
public class AMTInterstitialAdapter extends CustomInterstitialAdapter {
    public String tag = "JHITTADAPTER";

    // 是否全屏广告
    public boolean isFullScreen = false;
    /**
     * Set to true in show just before the SDK show call, so isAdReady returns false afterwards and
     * the same adapter is not offered again.
     */
    public boolean hasShown = false;
    /**
     * Video flags that buildVideoConfigs turns into booleans by comparing with 1. Only videoMuted
     * can change, through the video_muted extra; the others keep these defaults.
     */
    public int videoMuted = 1;
    public int autoPlayPolicy = 1;
    public int needProgressBar = 0;
    public int enableUserControl = 0;
    public int enableDetailPage = 1;
    public int needCoverImage = 0;

    // 广告对象
    public AMInterstitialAd interstitialAd;
    /**
     * Only one of interstitialAd and fullScreenAd is filled for a request, depending on
     * isFullScreen; destory releases whichever is set.
     */
    public AMFullScreenAd fullScreenAd;

    // 广告交互回调
    public InterstitialAdAdapter interstitialAdapter;
    /**
     * SDK callback objects created by the load methods or restored from a cache entry; show does
     * nothing unless the one matching the ad type is present.
     */
    public FullScreenAdAdapter fullScreenListener;
    /**
     * A non-null value marks bidding mode: load callbacks then report a price or a loss through it
     * instead of the framework load listener. It is set only in startBiddingRequest and cleared in
     * destory.
     */
    public BiddingNotifier biddingRequest;

    // 是否加载广告成功
    public boolean isLoaded = false;

    // 激励视频监听器
    public AMRewardAdConfig.RewardListener rewardListener;

    // 展示的广告信息
    public static WeightedText showInfo;

    // ssp id
    public String slotId;

    // 缓存广告的id
    public String cacheId;

    // 请求id
    public final String requestId = "topon_" + UUID.randomUUID();

    // 加载广告
    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> networkExtras,
                                    Map<String, Object> tsLocalExtras) {
        AdLog.logInfo(tag, "loadcustom network Ad thread " + Thread.currentThread().getName()
                + ", this " + this);
        AdLog.logDebug("BIDDING_TAG", "load custom  uid " + requestId);
        // Must run first, because the cacheId, slotId and isFullScreen checks below all come from
        // the parsed extras.
        parseServerExtra(networkExtras, tsLocalExtras);

        // A payload with this prefix means the ad was already loaded during bidding and is taken
        // from the cache; an empty or other payload falls through to a fresh SDK load.
        if (!TextUtils.isEmpty(cacheId) && cacheId.startsWith("AT_UNION_C2S")) {
            BiddingInfo c = AdCacheManager.getInstance().getBiddingInfo(slotId, cacheId);
            AdLog.logDebug("BIDDING_TAG", "bidding info = " + c);
            if (c != null) {

                AdCacheManager.getInstance().getBiddingInfo(slotId, cacheId);
                Object adData = c.getAdData();

                BiddingInfo.BiddingExtra extra = c.getExtra();
                // The cached object must be one of the two SDK ad types. Which field receives it
                // is decided by isFullScreen from this request's extras.
                if (adData instanceof AMFullScreenAd || (adData instanceof AMInterstitialAd)) {
                    if (isFullScreen) {
                        fullScreenAd = (AMFullScreenAd) adData;
                    } else {
                        interstitialAd = (AMInterstitialAd) adData;
                    }
                    // Marked as loaded without any SDK call, so isAdReady is true right away.
                    isLoaded = true;
                    if (mLoadListener != null) {
                        if (extra != null) {
                            // The listener object is the callback adapter stored with the ad when
                            // it was cached. Its load listener is replaced with this request's
                            // mLoadListener so its later callbacks reach the current framework
                            // listener.
                            Object listenerObj = extra.getListenerObject();
                            if (listenerObj instanceof InterstitialAdAdapter) {
                                interstitialAdapter = (InterstitialAdAdapter) listenerObj;
                                interstitialAdapter.setLoadListener(mLoadListener);
                            } else if (listenerObj instanceof FullScreenAdAdapter) {
                                fullScreenListener = (FullScreenAdAdapter) listenerObj;
                                fullScreenListener.setLoadListener(mLoadListener);
                            }
                        }
                        // Reported as loaded at once, because the ad already finished loading when
                        // it was cached.
                        mLoadListener.onAdCacheLoaded();
                    }
                } else {
                    AdLog.logDebug("BIDDING_TAG", "bidding info adData empty");
                    if (mLoadListener != null) {
                        mLoadListener.onAdLoadError("", "bidding cache is empty!");
                    }
                }

            } else {
                AdLog.logDebug("BIDDING_TAG", "bidding info empty");
                if (mLoadListener != null) {
                    mLoadListener.onAdLoadError("", "bidding cache is empty!");
                }
            }
        } else {
            AdLog.logInfo("BIDDING_TAG", "ser_cache_id  null");
            // Without a usable payload the adapter behaves as a normal, non-bidding load.
            loadAdOnMainThread(context, networkExtras, tsLocalExtras);
        }
    }

    public final void loadAdOnMainThread(Context context, Map<String, Object> networkExtras,
                                         Map<String, Object> tsLocalExtras) {
        // The load itself runs on the main thread through the framework's postOnMainThread. The
        // loader and its callback objects are created there, not on the calling thread.
        postOnMainThread(new Runnable() {
            @Override
            public void run() {
                doLoadAd(AMTInterstitialAdapter.this, context, tsLocalExtras);
            }
        });
    }

    public static void doLoadAd(AMTInterstitialAdapter adapter, Context context,
                                Map<String, Object> tsLocalExtras) {
        adapter.loadAd(context, tsLocalExtras);
    }

    /**
     * Checks slotId first and returns quietly after reporting an error. Any non-null Context
     * passes the second check, even though the error text asks for an Activity.
     */
    public final void loadAd(Context context, Map<String, Object> tsLocalExtras) {
        if (!isSlotIdValid()) {
            return;
        }
        if (context != null) {
            // The SDK is initialised before every load, then the ad type chosen by isFullScreen is
            // requested.
            AMTAdapterGlobal.initSdk(context);
            if (isFullScreen) {
                loadFullScreenAd(context, tsLocalExtras);
            } else {
                loadInterstitialAd(context);
            }
        } else {
            AdLog.logDebug(tag, "loadCustomNetworkAd not Activity");
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError("", "context must need Activity!");
            }
        }
    }

    /**
     * Returns false and reports a load error when slotId is null or empty, for example when
     * neither extras map has slot_id.
     */
    public final boolean isSlotIdValid() {
        if (TextUtils.isEmpty(slotId)) {
            AdLog.logDebug(tag, "loadCustomNetworkAd ");
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError("", "app_id or slot_id is empty!");
            }
            return false;
        }
        return true;
    }

    @Override
    public void destory() {
        // Destroys whichever SDK ad is held, nulls the field and drops the bidding notifier, so
        // later load callbacks no longer see bidding mode.
        AdLog.logDebug("BIDDING_TAG", "destroy " + requestId);
        if (fullScreenAd != null) {
            fullScreenAd.destroy();
            fullScreenAd = null;
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
        if (biddingRequest != null) {
            biddingRequest = null;
        }
    }

    /**
     * 解析信息，获取附加在key和本地的信息
     *
     * @param serverExtras 广告信息
     * @param localExtras  本地信息
     */
    public final void parseServerExtra(Map<String, Object> serverExtras, Map<String, Object> localExtras) {
        AdLog.logInfo(tag, "serverExtra = " + serverExtras);
        // The payload is read from the server extras only, because null is passed for the local
        // map.
        String server_cacheId = AMTAdapterGlobal.getString(serverExtras, null,
                "payload");
        cacheId = server_cacheId;
        // Only the value 1 selects full-screen; a missing key (default 0) or any other number
        // gives an interstitial.
        isFullScreen = AMTAdapterGlobal.getInt(serverExtras, localExtras,
                "is_fullscreen", 0) == 1;
        // The current field value is the fallback, so with no video_muted key it stays 1 and
        // autoplay is muted.
        videoMuted = AMTAdapterGlobal.getInt(serverExtras, localExtras,
                "video_muted", videoMuted);
        Object o = AMTAdapterGlobal.getObject(serverExtras, localExtras,
                "ad_reward_listener");

        AdLog.logInfo("BIDDING_TAG",
                "server_cacheId = " + server_cacheId
                        + ",\nisfullscreen = " + isFullScreen
                        + ",\nvideomuted = "
                        + videoMuted + ",\no = " + o);

        // Accepted only if the extra implements the SDK reward listener; any other object leaves
        // rewardListener unchanged.
        if (o instanceof AMRewardAdConfig.RewardListener) {
            rewardListener = ((AMRewardAdConfig.RewardListener) o);
        }
        // 广告SlotId
        slotId = AMTAdapterGlobal.getString(serverExtras, localExtras,
                "slot_id");
        AdLog.logInfo(tag, "slot_id = " + slotId + ",rid " + requestId);

    }

    @Override
    public Map<String, Object> getNetworkInfoMap() {

        AdLog.logDebug("BIDDING_TAG", "getNetworkInfoMap uid " + requestId
                + ", inter = " + interstitialAd
                + ", full " + fullScreenAd);
        Map<String, Object> info = null;
        // The interstitial is checked first. If neither ad is loaded, or the helper returns null,
        // the superclass map is returned.
        if (interstitialAd != null) {
            info = AMTAdapterGlobal.buildEcpmExtras(interstitialAd);
        } else if (fullScreenAd != null) {
            info = AMTAdapterGlobal.buildEcpmExtras(fullScreenAd);
        }
        if (info != null) {
            return info;
        } else {
            return super.getNetworkInfoMap();
        }
    }

    /***
     * 获取sdk的版本号
     */
    @Override
    public String getNetworkSDKVersion() {
        return AMTAdapterGlobal.getSdkVersion();
    }

    /***
     * 获取渠道名称
     */
    @Override
    public String getNetworkName() {
        return AMTAdapterGlobal.getNetworkName();
    }

    /***
     * 返回广告文件是否准备就绪
     */
    @Override
    public boolean isAdReady() {
        AdLog.logDebug("BIDDING_TAG",
                "isAdReady " + " isLoaded" + isLoaded + ", hasShow " + hasShown + ", request_id " + requestId);
        // For example, after a load isLoaded is true and hasShown false, so this returns true;
        // after show it returns false.
        return isLoaded && !hasShown;
    }

    /***
     * 返回该ADN网络广告位的id
     */
    @Override
    public String getNetworkPlacementId() {
        return slotId;
    }


    /***
     * 显示广告文件
     * @param activity Activity
     */
    @Override
    public void show(Activity activity) {
        AdLog.logDebug(tag, "show activity = " + activity);
        AdLog.logDebug("BIDDING_TAG",
                "show uid " + requestId + ", inter = " + interstitialAd + ", full " + fullScreenAd);
        // Nothing happens unless both the ad and its callback adapter are set. The adapter
        // receives mImpressListener before the SDK show, so exposure, click and close events reach
        // the framework.
        if (isFullScreen) {
            if (fullScreenAd != null && fullScreenListener != null) {
                showInfo = AMTAdapterGlobal.createAdInfo(fullScreenAd);
                hasShown = true;
                fullScreenListener.setInterstitialListener(mImpressListener);
                fullScreenAd.show(activity, fullScreenListener);
            }
        } else {
            if (interstitialAd != null && interstitialAdapter != null) {
                showInfo = AMTAdapterGlobal.createAdInfo(interstitialAd);
                hasShown = true;
                interstitialAdapter.setImpressListener(mImpressListener);
                interstitialAd.show(activity, interstitialAdapter);
            }
        }

    }

    /***
     * 开始竞价
     * @param context Context
     * @param serverExtras 服务器信息
     * @param localExtras 本地信息
     * @param biddingListener 竞价回调
     * @return 是否发起竞价
     */
    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtras, Map<String, Object> localExtras,
                                       CMCBiddingListener biddingListener) {
        AdLog.logInfo(tag, "start bidding request thread " + Thread.currentThread().getName()
                + ",this = " + this);
        // The extras are parsed again here because bidding can run on a fresh adapter before any
        // loadCustomNetworkAd call.
        parseServerExtra(serverExtras, localExtras);
        // The wrapper logs each bidding result and passes it unchanged to the framework's
        // listener; the notifier built from it is what the load callbacks use.
        biddingRequest = BiddingNotifier.createWithListener(new CMCBiddingListener() {
            @Override
            public void onC2SBidResult(CMCBiddingResult cmcBiddingResult) {
                AdLog.logDebug("BIDDING_TAG", "onC2SBidResult  info = " + cmcBiddingResult);
                biddingListener.onC2SBidResult(cmcBiddingResult);
            }

            @Override
            public void onC2SBiddingResultWithCache(CMCBiddingResult cmcBiddingResult, BaseAd baseAd) {
                AdLog.logInfo(tag, "onC2SBiddingResultWithCache");
                biddingListener.onC2SBiddingResultWithCache(cmcBiddingResult, baseAd);

            }
        });
        // The payload is cleared because a bidding request always loads from the SDK. Returning
        // true means bidding started; the result comes later through the notifier.
        cacheId = null;
        loadAdOnMainThread(context, serverExtras, localExtras);
        return true;
    }

    public final void loadFullScreenAd(Context context, Map<String, Object> localExtras) {
        // Makes sure a close is passed to the framework at most once for this load, even if the
        // SDK reports onAdClosed more than once.
        final AtomicBoolean closed = new AtomicBoolean();
        // Built with the current mLoadListener, which becomes the adapter's loadListener. Its
        // interstitialListener is filled later by show.
        fullScreenListener = new FullScreenAdAdapter(mLoadListener) {

            @Override
            public void onAdExposed() {
                AdLog.logDebug(tag, "onAdExposure");
                if (interstitialListener != null) {
                    interstitialListener.onInterstitialAdShow();
                }
            }

            @Override
            public void onAdError(AMError adError) {
            }

            /**
             * 广告加载失败回调
             *
             * @param adError 广告错误信息
             */
            @Override
            public void onAdLoadFail(AMError adError) {
                // In bidding mode a failure counts as a lost bid; otherwise it becomes a load
                // error, with the numeric SDK code turned into a string.
                AdLog.logDebug(tag, "onAdError adError = " + adError);
                if (getBiddingRequest() != null) {
                    getBiddingRequest().noticeBiddingLose(adError);
                } else if (loadListener != null) {
                    loadListener.onAdLoadError("" + adError.code, adError.msg);
                }
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onAdClicked() {
                AdLog.logDebug(tag, "onAdClicked");
                if (interstitialListener != null) {
                    interstitialListener.onInterstitialAdClicked();
                }
            }

            @Override
            public void onAdVideoCached() {
                AdLog.logDebug(tag, "onAdVideoCached");
            }

            @Override
            public void onAdVideoCompleted() {
                AdLog.logDebug(tag, "onAdVideoCompleted");
                if (interstitialListener != null) {
                    interstitialListener.onInterstitialAdVideoEnd();
                }
            }

            @Override
            public void onAdClosed() {
                AdLog.logDebug(tag, "onAdClosed");
                if (closed.compareAndSet(false, true)) {
                    if (interstitialListener != null) {
                        interstitialListener.onInterstitialAdClose();
                    }
                }
            }

            /**
             * 全屏视频广告加载完成的回调，取列表中的第一个广告
             *
             * @param list 广告对象列表
             */
            @Override
            public void onAdLoaded(List<AMFullScreenAd> list) {
                AdLog.logDebug(tag, "onAdLoaded mLoadListener" + mLoadListener);
                AdLog.logDebug("BIDDING_TAG", "onAdLoade " + requestId + ","
                                + "toponAdBiddingForC2S " + getBiddingRequest());
                isLoaded = true;
                // The first ad is used because the load slot asks for exactly one.
                fullScreenAd = list.get(0);
                if (getBiddingRequest() != null) {
                    if (fullScreenAd != null) {
                        // In bidding mode the ad is cached with its ecpm and this callback object,
                        // so a later cached load can restore both. The returned id is passed with
                        // the price; the local cacheId hides the field, which is not changed.
                        String ecpm = BiddingHelper.getEcpm(fullScreenAd);
                        // 本地缓存广告信息
                        String  cacheId = AdCacheManager.getInstance().cacheBiddingInfo(slotId,
                                fullScreenAd,
                                ecpm,
                                new BiddingInfo.BiddingExtra(this, null));

                        AdLog.logDebug(tag, "ecpm = " + ecpm);
                        getBiddingRequest().noticeBiddingPrice(ecpm, slotId, cacheId, fullScreenAd);

                    }
                } else if (loadListener != null) {
                    // Outside bidding, success goes straight to the framework load listener.
                    loadListener.onAdCacheLoaded();
                }
            }
        };

        AMRewardAdConfig rewardAdConfig = new AMRewardAdConfig();
        // The user id and custom data come from the framework getters at load time.
        rewardAdConfig.setUserID(getUserId());
        rewardAdConfig.setCustomData(getUserCustomData());
        if (rewardListener != null) {
            // The wrapper reads rewardListener through the getter when a reward arrives, so it
            // uses whatever listener the field holds at that moment.
            rewardAdConfig.setRewardAdListener(new AMRewardAdConfig.RewardListener() {
                @Override
                public void onReward(Map<String, Object> map) {
                    AdLog.logInfo(tag, "onReward");
                    if (getRewardListener() != null) {
                        getRewardListener().onReward(map);
                    }
                }
            });
        }
        // localExtras must not be null here. The amount is used only if it is an Integer and the
        // name only if it is a String; other types are ignored.
        Object rewardAmount = localExtras.get("reward_amount");
        Object rewardName = localExtras.get("reward_name");
        if (rewardAmount instanceof Integer) {
            rewardAdConfig.setRewardAmount((Integer) rewardAmount);
        }
        if (rewardName instanceof String) {
            rewardAdConfig.setRewardName(rewardName.toString());
        }
        AdLog.logInfo(tag, "userId = " + getUserId()
                + ", customData = " + getUserCustomData()
                + ", amount = " + rewardAdConfig.getRewardAmount()
                + ", name = " + rewardAdConfig.getRewardName());

        // One ad is requested with the reward and video settings. If the SDK returns no loader,
        // this method reports nothing to any listener.
        AMAdLoader adLoader = AMSdk.makeAdLoader(
                new AMAdLoadSlot.Builder()
                        .setSlotId(slotId)
                        .setAdCount(1)
                        .setRewardConfig(rewardAdConfig)
                        .setVideoConfig(buildVideoConfigs())
                        .setRewardConfig(rewardAdConfig)
                        .build());
        if (adLoader != null) {
            adLoader.loadFullScreenAd(context, fullScreenListener);
        }
    }

    /**
     * Each int flag becomes true only when it equals 1, so videoMuted 1 gives muted autoplay and 0
     * gives sound. The detail page is always muted.
     */
    public final AMVideoConfigs buildVideoConfigs() {
        AMVideoConfigs.Builder builder = new AMVideoConfigs.Builder();
        builder.setAutoPlayMuted(videoMuted == 1);
        builder.setAutoPlayPolicy(autoPlayPolicy);
        builder.setEnableDetailPage(enableDetailPage == 1);
        builder.setDetailPageMuted(true);
        builder.setEnableUserControl(enableUserControl == 1);
        builder.setNeedCoverImage(needCoverImage == 1);
        builder.setNeedProgressBar(needProgressBar == 1);
        return builder.build();
    }

    /**
     * Same flow as loadFullScreenAd, but without reward settings and with a fixed ad size. Events
     * go to impressListener, which show fills through setImpressListener.
     */
    public final void loadInterstitialAd(Context context) {
        final AtomicBoolean closed = new AtomicBoolean();
        interstitialAdapter = new InterstitialAdAdapter(mLoadListener) {

            /**
             * 视频缓存完成的回调
             */
            @Override
            public void onAdVideoCached() {
                AdLog.logDebug(tag, "onAdVideoCached");
            }

            @Override
            public void onADLeftApplication() {

            }


            @Override
            public void onAdVideoCompleted() {
                // Unlike the full-screen path, video completion is only logged and not passed to
                // the framework.
                AdLog.logDebug(tag, "onAdVideoCompleted");
            }


            @Override
            public void onAdClicked() {
                AdLog.logDebug(tag, "onAdClicked");
                if (impressListener != null) {
                    impressListener.onInterstitialAdClicked();
                }
            }


            @Override
            public void onAdClosed() {
                AdLog.logDebug(tag, "onAdClosed");
                // Same one-time close guard as in the full-screen path, using its own flag created
                // for this load.
                if (closed.compareAndSet(false, true)) {
                    if (impressListener != null) {
                        impressListener.onInterstitialAdClose();
                    }
                }
            }


            @Override
            public void onAdExposed() {
                AdLog.logDebug(tag, "onAdExposure");
                if (impressListener != null) {
                    impressListener.onInterstitialAdShow();
                }
            }

            /**
             * 广告加载失败回调
             *
             * @param adError 广告错误信息
             */
            @Override
            public void onAdLoadFail(AMError adError) {
                AdLog.logDebug(tag, "onAdLoadFail aderror = " + adError);
                // A failure becomes a lost bid when a notifier exists, and a load error otherwise.
                if (getBiddingRequest() != null) {
                    getBiddingRequest().noticeBiddingLose(adError);
                } else if (loadListener != null) {
                    loadListener.onAdLoadError("" + adError.code, adError.msg);
                }
            }

            @Override
            public void onAdError(AMError adError) {

            }

            /**
             * 插屏广告加载完成的回调，取列表中的第一个广告
             *
             * @param list 广告对象列表
             */
            @Override
            public void onAdLoaded(List<AMInterstitialAd> list) {
                AdLog.logDebug("BIDDING_TAG",
                        "onAdLoaded " + requestId + ", toponAdBiddingForC2S " + getBiddingRequest());
                isLoaded = true;
                interstitialAd = list.get(0);
                // Caches the ad with ecpm and this callback object, then reports the price with
                // the returned cache id, exactly as in the full-screen path.
                if (getBiddingRequest() != null) {
                    if (interstitialAd != null) {
                        String ecpm = BiddingHelper.getEcpm(interstitialAd);
                        // 本地缓存广告信息
                        String cacheId = AdCacheManager.getInstance().cacheBiddingInfo(slotId,
                                interstitialAd,
                                ecpm,
                                new BiddingInfo.BiddingExtra(this, null));
                        AdLog.logDebug(tag, "ecpm = " + ecpm);
                        getBiddingRequest().noticeBiddingPrice(ecpm, slotId, cacheId, interstitialAd);
                    }
                } else if (loadListener != null) {
                    loadListener.onAdCacheLoaded();
                }
            }
        };

        AMAdLoader adLoader = AMSdk.makeAdLoader(
                new AMAdLoadSlot.Builder()
                        .setSlotId(slotId)
                        .setAdCount(1)
                        .setAMAdSize(new AMAdSize(720, 720))
                        .setVideoConfig(buildVideoConfigs())
                        .build());
        if (adLoader != null) {
            adLoader.loadInterstitialAd(context, interstitialAdapter);
        }
    }

    /**
     * Used from the anonymous callbacks, which read the current field at call time; after destory
     * they see null and behave as non-bidding.
     */
    private BiddingNotifier getBiddingRequest() {
        return biddingRequest;
    }

    /**
     * Read when a reward fires, so it returns whichever listener parseServerExtra last stored.
     */
    private AMRewardAdConfig.RewardListener getRewardListener() {
        return rewardListener;
    }
}
