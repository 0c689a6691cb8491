/*
 * Bridges the aggmoread SDK's reward and full-screen video ads into the crestgain custom
 * reward-video adapter contract. Every load starts with parseServerParams and checkParams. A
 * normal load then either requests an ad on the main thread through requestAd and runRequestAd,
 * which pick loadFullScreenAd or loadRewardAd by isFullScreen, or, when the payload carries the
 * AT_UNION_C2S prefix, takes an ad that won an earlier bid from AdCacheManager.
 * startBiddingRequest sets biddingLoader before requesting, so the load callbacks report a price
 * and cache the ad instead of signalling the load listener. show, isAdReady, getNetworkInfoMap and
 * destory all read the same ad and listener fields that loading fills.
 */
package com.hz.ad.sdk.topon.unionad;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.aggmoread.sdk.client.AMAdLoadSlot;
import com.aggmoread.sdk.client.AMAdLoader;
import com.aggmoread.sdk.client.AMError;
import com.aggmoread.sdk.client.AMRewardAdConfig;
import com.aggmoread.sdk.client.AMSdk;
import com.aggmoread.sdk.client.AMVideoConfigs;
import com.aggmoread.sdk.client.fullscreen.AMFullScreenAd;
import com.aggmoread.sdk.client.reward.AMRewardAd;
import com.velvovel.crestgain.core.api.BaseAd;
import com.velvovel.crestgain.core.api.CMCBiddingListener;
import com.velvovel.crestgain.core.api.CMCBiddingResult;
import com.velvovel.crestgain.rewardvideo.unitgroup.api.CustomRewardVideoAdapter;
import com.hz.ad.sdk.topon.unionad.bidding.BiddingHelper;
import com.lanmelor.AdCacheManager;
import com.lanmelor.AdLog;
import com.lanmelor.BiddingInfo;
import com.lanmelor.BiddingNotifier;
import com.lanmelor.FullScreenAdAdapter;
import com.lanmelor.RewardAdAdapter;
import com.lanmelor.WeightedText;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One instance serves one placement, and isFullScreen decides which of the two ad and listener
 * pairs is in use for every later call.
 */
public class AMTRewardVideoAdapter extends CustomRewardVideoAdapter {
    public final String logTag = "JHRVADAPTER";

    public String slotId;
    /**
     * A value of 1 means muted autoplay in buildVideoConfigs; it stays 1 unless the "video_muted"
     * key overrides it.
     */
    public int videoMuted = 1;
    public boolean isFullScreen;
    public AMRewardAd rewardAd;
    public AMFullScreenAd fullScreenAd;

    public RewardAdAdapter rewardListener;
    public FullScreenAdAdapter fullScreenListener;

    /**
     * Set only after show has handed an ad to the SDK; isAdReady then reports false, so the same
     * ad is not offered twice.
     */
    public boolean shown = false;

    /**
     * Static, so it is shared by all adapter instances and holds only the info built for the ad
     * most recently shown by any of them.
     */
    public static WeightedText showAdInfo;
    /**
     * Cache id from the server; a value starting with AT_UNION_C2S sends loadCustomNetworkAd to
     * the bidding cache instead of the network.
     */
    public String payload;
    /**
     * Stays null unless startBiddingRequest ran; the load callbacks test it to choose between
     * bidding mode and a plain load.
     */
    public BiddingNotifier biddingLoader;

    /**
     * Must run before checkParams, which tests slotId. payload is read with null local extras, so
     * only the server can supply it. Example: is_fullscreen 1 gives true, while a missing key
     * falls back to 0 and gives false.
     */
    public final void parseServerParams(Context context, Map<String, Object> serverExtras, Map<String, Object> localExtras) {
        slotId = AMTAdapterGlobal.getString(serverExtras, localExtras, "slot_id");
        videoMuted = AMTAdapterGlobal.getInt(serverExtras, localExtras, "video_muted", videoMuted);
        isFullScreen = (AMTAdapterGlobal.getInt(serverExtras, localExtras, "is_fullscreen", 0) == 1);
        payload = AMTAdapterGlobal.getString(serverExtras, null, "payload");
        AdLog.logInfo("BIDDING_TAG", "server_cacheId = " + payload);
    }

    /**
     * videoMuted 1 gives muted autoplay; any other value, such as 0, plays with sound.
     */
    public final AMVideoConfigs buildVideoConfigs() {
        AMVideoConfigs.Builder builder = new AMVideoConfigs.Builder();
        builder.setAutoPlayMuted(videoMuted == 1);
        return builder.build();
    }

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtras, Map<String, Object> localExtras) {
        AdLog.logDebug("JHRVADAPTER", "loadCustomNetworkAd enter " + this);
        parseServerParams(context, serverExtras, localExtras);
        if (!checkParams()) {
            return;
        }
        if (TextUtils.isEmpty(payload) || !payload.startsWith("AT_UNION_C2S")) {
            requestAd(context, serverExtras, localExtras);
        } else {// 开启buyer bidding，直接加载广告
            BiddingInfo biddingInfo = AdCacheManager.getInstance().getBiddingInfo(slotId, payload);
            if (biddingInfo != null) {
                AdLog.logDebug("BIDDING_TAG", "bidding info = " + biddingInfo);
                AdCacheManager.getInstance().getBiddingInfo(slotId, payload);
                Object adData = biddingInfo.getAdData();
                BiddingInfo.BiddingExtra biddingExtra = biddingInfo.getExtra();
                // Either SDK type is accepted here, and isFullScreen alone decides which field the
                // cached ad is stored in.
                if (adData instanceof AMFullScreenAd || adData instanceof AMRewardAd) {
                    if (isFullScreen) {// 全屏视频
                        fullScreenAd = (AMFullScreenAd) adData;
                    } else {// 激励视频
                        rewardAd = (AMRewardAd) adData;
                    }
                    if (mLoadListener != null) {
                        if (biddingExtra != null) {
                            // The listener adapter created while bidding travels in the cache
                            // extra; pointing it at this mLoadListener routes its later callbacks
                            // to the current load, and keeping it in a field lets show reuse it.
                            Object listenerObj = biddingExtra.getListenerObject();
                            if (listenerObj instanceof RewardAdAdapter) {
                                rewardListener = (RewardAdAdapter) listenerObj;
                                rewardListener.setLoadListener(mLoadListener);
                            } else if (listenerObj instanceof FullScreenAdAdapter) {
                                fullScreenListener = (FullScreenAdAdapter) listenerObj;
                                fullScreenListener.setLoadListener(mLoadListener);
                            }
                        }
                        // A cached ad already holds its creative, so the load is reported complete
                        // at once.
                        mLoadListener.onAdCacheLoaded();
                    }
                } else {// ad data异常
                    AdLog.logDebug("BIDDING_TAG", "bidding info adData empty");
                    if (mLoadListener != null) {
                        // The missing-ad and missing-info cases report the same message with an
                        // empty error code.
                        mLoadListener.onAdLoadError("", "bidding cache is empty!");
                    }
                }
            } else {// bidding info empty
                AdLog.logDebug("BIDDING_TAG", "bidding info empty");
                if (mLoadListener != null) {
                    mLoadListener.onAdLoadError("", "bidding cache is empty!");
                }
            }
        }
    }


    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtras, Map<String, Object> localExtras, final CMCBiddingListener biddingListener) {
        AdLog.logInfo("JHRVADAPTER", "start bidding request thread " + Thread.currentThread().getName() + ",this = " + this);
        parseServerParams(context, serverExtras, localExtras);
        if (!checkParams()) {
            return false;
        }
        // Must be assigned before requestAd, since the SDK callbacks that fire later read
        // biddingLoader to detect bidding mode.
        biddingLoader = BiddingNotifier.createWithListener(new CMCBiddingListener() {
            @Override
            public void onC2SBidResult(CMCBiddingResult result) {
                AdLog.logDebug("JHRVADAPTER", "onC2SBidResult info = " + result);
                biddingListener.onC2SBidResult(result);
            }

            @Override
            public void onC2SBiddingResultWithCache(CMCBiddingResult result, BaseAd bid) {
                AdLog.logInfo("JHRVADAPTER", "onC2SBiddingResultWithCache");
                biddingListener.onC2SBiddingResultWithCache(result, bid);
            }
        });
        requestAd(context, serverExtras, localExtras);
        return true;
    }

    /**
     * The SDK is initialised on the calling thread, and the load itself is posted to the main
     * thread.
     */
    public final void requestAd(final Context context, final Map<String, Object> serverExtras, final Map<String, Object> localExtras) {
        AMTAdapterGlobal.initSdk(context);
        postOnMainThread(new Runnable() {
            @Override
            public void run() {
                runRequestAd(context, localExtras);
            }
        });
    }

    /**
     * Only slotId is tested; on failure the load listener, if present, gets an error and callers
     * stop the load.
     */
    public final boolean checkParams() {
        if (TextUtils.isEmpty(slotId)) {
            AdLog.logDebug(logTag, "loadCustomNetworkAd #2");
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError("", "app_id or slot_id is empty!");
            }
            return false;
        }
        return true;
    }

    /**
     * localExtras must not be null, since get is called on it directly. A reward value of the
     * wrong type is ignored, e.g. an amount given as the String "10" leaves the config's amount
     * unset.
     */
    public final void runRequestAd(Context context, Map<String, Object> localExtras) {
        final AMRewardAdConfig config = new AMRewardAdConfig();
        config.setUserID(getUserId());
        config.setCustomData(getUserCustomData());
        Object amountObj = localExtras.get("reward_amount");
        Object nameObj = localExtras.get("reward_name");
        if (amountObj instanceof Integer) {
            config.setRewardAmount((Integer) amountObj);
        }
        if (nameObj instanceof String) {
            config.setRewardName(nameObj.toString());
        }
        AdLog.logInfo(logTag, "userId = " + getUserId() + ", customData = " + getUserCustomData() + ", amount = " + config.getRewardAmount() + ", name = " + config.getRewardName());

        if (isFullScreen) {
            // In full-screen mode the reward arrives through the config's listener rather than the
            // ad adapter, so it is attached here and forwarded to mImpressionListener.
            config.setRewardAdListener(new AMRewardAdConfig.RewardListener() {
                @Override
                public void onReward(Map<String, Object> map) {
                    AdLog.logInfo(logTag, "onReward");
                    if (mImpressionListener != null) {
                        mImpressionListener.onReward();
                    }
                }
            });
            loadFullScreenAd(context, slotId, config);
        } else {
            loadRewardAd(context, slotId, config);
        }
    }

    public final void loadFullScreenAd(Context context, String slotId, AMRewardAdConfig rewardAdConfig) {
        // Guards the close callback so onRewardedVideoAdClosed is sent at most once for this load,
        // even if the SDK reports closing repeatedly.
        final AtomicBoolean dismissed = new AtomicBoolean();
        // The adapter is built around the mLoadListener present now, and that is the loadListener
        // its callbacks use.
        fullScreenListener = new FullScreenAdAdapter(mLoadListener) {
            @Override
            public void onAdLoaded(List<AMFullScreenAd> ads) {
                AdLog.logDebug(logTag, "onAdLoaded");
                // Only the first ad is used, matching the ad count of 1 requested below.
                fullScreenAd = ads.get(0);
                if (biddingLoader != null) {// bidding模式
                    if (fullScreenAd != null) {
                        // In bidding mode the price comes from BiddingHelper, the ad is cached
                        // together with this listener adapter, and the returned cache id is sent
                        // with the price; a later load finds the ad through that id as its
                        // payload.
                        String tk = BiddingHelper.getEcpm(fullScreenAd);
                        String cacheId = AdCacheManager.getInstance().cacheBiddingInfo(slotId, fullScreenAd, tk, new BiddingInfo.BiddingExtra(this, null));
                        biddingLoader.noticeBiddingPrice(tk, slotId, cacheId, fullScreenAd);
                    }
                } else {
                    if (loadListener != null) {
                        loadListener.onAdCacheLoaded();
                    }
                }
            }

            @Override
            public void onAdError(AMError adError) {
            }

            @Override
            public void onAdLoadFail(AMError adError) {
                // In bidding mode a failure is reported as a lost bid instead of a load error;
                // otherwise the numeric code becomes a string, e.g. 40001 becomes "40001".
                if (biddingLoader != null) {// bidding模式
                    biddingLoader.noticeBiddingLose(adError);
                } else if (loadListener != null) {
                    loadListener.onAdLoadError(adError.code + "", adError.msg);
                }
            }

            @Override
            public void onAdExposed() {
                AdLog.logDebug(logTag, "onAdExposure");
                if (rewardedVideoListener != null) {
                    rewardedVideoListener.onRewardedVideoAdPlayStart();
                }
            }

            @Override
            public void onAdClicked() {
                AdLog.logDebug(logTag, "onAdClicked");
                if (rewardedVideoListener != null) {
                    rewardedVideoListener.onRewardedVideoAdPlayClicked();
                }
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onAdVideoCached() {
                AdLog.logDebug(logTag, "onAdVideoCached");
            }

            @Override
            public void onAdVideoCompleted() {
                AdLog.logDebug(logTag, "onAdVideoCompleted");
                if (rewardedVideoListener != null) {
                    rewardedVideoListener.onRewardedVideoAdPlayEnd();
                }
            }

            @Override
            public void onAdClosed() {
                AdLog.logDebug(logTag, "onAdDismissed");
                // compareAndSet lets only the first close through.
                if (dismissed.compareAndSet(false, true)) {
                    if (rewardedVideoListener != null) {
                        rewardedVideoListener.onRewardedVideoAdClosed();
                    }
                }
            }
        };
        // The slot asks for exactly one ad with the reward and video settings built above.
        AMAdLoadSlot amAdLoadSlot = new AMAdLoadSlot.Builder().setSlotId(slotId).setAdCount(1).setRewardConfig(rewardAdConfig).setVideoConfig(buildVideoConfigs()).setRewardConfig(rewardAdConfig).build();
        AMAdLoader amAdLoader = AMSdk.makeAdLoader(amAdLoadSlot);
        if (amAdLoader != null) {
            amAdLoader.loadFullScreenAd(context, fullScreenListener);
        }
    }

    public final void loadRewardAd(Context context, String slotId, AMRewardAdConfig rewardAdConfig) {
        // Mirrors the full-screen adapter, except that the reward and video-complete events come
        // through this adapter's own callbacks.
        rewardListener = new RewardAdAdapter(mLoadListener) {
            @Override
            public void onAdLoaded(List<AMRewardAd> ads) {
                AdLog.logDebug(logTag, "onAdLoaded " + this);
                // The first ad is used, as the slot below requests one.
                rewardAd = ads.get(0);
                if (biddingLoader != null) {// bidding模式
                    if (rewardAd != null) {
                        // Same bidding flow as the full-screen path: price, cache with this
                        // adapter, then notify with the cache id.
                        String tk = BiddingHelper.getEcpm(rewardAd);
                        String cacheId = AdCacheManager.getInstance().cacheBiddingInfo(slotId, rewardAd, tk, new BiddingInfo.BiddingExtra(this, null));
                        biddingLoader.noticeBiddingPrice(tk, slotId, cacheId, rewardAd);
                    }
                } else {
                    if (loadListener != null) {
                        loadListener.onAdCacheLoaded();
                    }
                }
            }

            @Override
            public void onAdError(AMError adError) {
            }

            @Override
            public void onAdLoadFail(AMError adError) {
                AdLog.logDebug(logTag, "onAdError adError = " + adError);
                // A failed bid load goes to biddingLoader, a plain load failure to loadListener,
                // never both.
                if (biddingLoader != null) {// bidding模式
                    biddingLoader.noticeBiddingLose(adError);
                } else {
                    if (loadListener != null) {
                        loadListener.onAdLoadError(adError.code + "", adError.msg);
                    }
                }
            }

            @Override
            public void onAdExposed() {
                AdLog.logDebug(logTag, "onAdExposure " + rewardedVideoListener + ", this " + this);
                if (rewardedVideoListener != null) {
                    rewardedVideoListener.onRewardedVideoAdPlayStart();
                }
            }

            @Override
            public void onAdClicked() {
                AdLog.logDebug(logTag, "onAdClicked");
                if (rewardedVideoListener != null) {
                    rewardedVideoListener.onRewardedVideoAdPlayClicked();
                }
            }

            @Override
            public void onAdVideoCached() {
                AdLog.logDebug(logTag, "onAdVideoCached");
            }

            @Override
            public void onAdClosed() {
                AdLog.logDebug(logTag, "onAdDismissed");
                if (rewardedVideoListener != null) {
                    rewardedVideoListener.onRewardedVideoAdClosed();
                }
            }

            @Override
            public void onReward(Map map) {
                AdLog.logDebug(logTag, "onReward");
                if (map != null) {
                    // Reward data from the SDK is merged into the map that getNetworkInfoMap
                    // returns at that moment, before the reward is forwarded.
                    Map<String, Object> networkInfo = getNetworkInfoMap();
                    if (networkInfo != null) {
                        networkInfo.putAll(map);
                    }
                }
                if (rewardedVideoListener != null) {
                    rewardedVideoListener.onReward();
                }
            }

            @Override
            public void onVideoComplete() {
                AdLog.logDebug(logTag, "onAdVideoCompleted");
                if (rewardedVideoListener != null) {
                    rewardedVideoListener.onRewardedVideoAdPlayEnd();
                }
            }
        };
        // No server-side bid token is sent with this request.
        AMAdLoadSlot amAdLoadSlot = new AMAdLoadSlot.Builder().setSlotId(slotId).setVideoConfig(buildVideoConfigs()).setRewardConfig(rewardAdConfig).setAdCount(1).setSSBidToken(null).build();
        AMAdLoader amAdLoader = AMSdk.makeAdLoader(amAdLoadSlot);
        if (amAdLoader != null) {
            amAdLoader.loadRewardAd(context, rewardListener);
        }
    }

    @Override
    public void show(Activity activity) {
        AdLog.logDebug("JHRVADAPTER", "show activity = " + activity + ", listener = " + mImpressionListener + ", thread " + Thread.currentThread().getName() + ", this " + this);
        if (isFullScreen) {
            if (fullScreenAd != null && fullScreenListener != null) {
                showAdInfo = AMTAdapterGlobal.createAdInfo(fullScreenAd);
                // The impression listener is installed just before showing, so exposure, click,
                // end and close events reach the listener current at show time.
                fullScreenListener.setRewardedVideoListener(mImpressionListener);
                fullScreenAd.show(activity, fullScreenListener);
                shown = true;
                AdLog.logDebug("JHRVADAPTER", "full show true");
            }
            return;
        }
        if (rewardAd != null && rewardListener != null) {
            showAdInfo = AMTAdapterGlobal.createAdInfo(rewardAd);
            rewardListener.setImpressionListener(mImpressionListener);
            rewardAd.show(activity, rewardListener);
            shown = true;
            AdLog.logDebug("JHRVADAPTER", "show true");
        }
    }

    @Override
    public boolean isAdReady() {
        AdLog.logDebug("JHRVADAPTER", "isAdReady");
        if (isFullScreen) {
            if (fullScreenAd == null || shown) {
                return false;
            }
            return true;
        }
        if (rewardAd == null || shown) {
            return false;
        }
        return true;
    }

    @Override
    public String getNetworkSDKVersion() {
        return AMTAdapterGlobal.getSdkVersion();
    }

    @Override
    public Map<String, Object> getNetworkInfoMap() {
        Map<String, Object> adInfo = null;
        if (rewardAd != null) {
            adInfo = AMTAdapterGlobal.buildEcpmExtras(rewardAd);
        }
        if (isFullScreen) {
            if (fullScreenAd != null) {
                adInfo = AMTAdapterGlobal.buildEcpmExtras(fullScreenAd);
            }
        }
        if (adInfo != null) {
            return adInfo;
        }
        return super.getNetworkInfoMap();
    }

    @Override
    public void clearImpressionListener() {
        super.clearImpressionListener();
        AdLog.logDebug(logTag, "clearImpressionListener " + Thread.currentThread().getName() + ", listener " + mImpressionListener);
    }

    @Override
    public void destory() {
        if (fullScreenAd != null) {
            fullScreenAd.destroy();
            fullScreenAd = null;
        }
        rewardAd = null;
    }

    @Override
    public String getNetworkName() {
        return AMTAdapterGlobal.getNetworkName();
    }

    @Override
    public String getNetworkPlacementId() {
        return slotId;
    }
}
