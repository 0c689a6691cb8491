/*
 * Wraps the SDK's reward video ad in the app's ad adapter: the constructor creates the SDK ad with
 * user extras and registers a listener. That listener turns SDK callbacks into AdListener calls
 * and keeps the inherited adLoaded and adReady flags in step. load asks the SDK for an ad, and
 * show only plays it once a load has succeeded and a live activity is held. Play start or a failed
 * load clears the flags until the SDK reports another load. Details of the playing ad are copied
 * into the shared adInfo at play start, while getAdInfo reports the SDK's top ready ad without
 * showing it.
 */
package com.lanmelor;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.velvovel.crestgain.core.api.AdError;
import com.velvovel.crestgain.core.api.CMCAdInfo;
import com.velvovel.crestgain.core.api.CMCAdStatusInfo;
import com.velvovel.crestgain.rewardvideo.api.CMCRewardVideoAd;
import com.velvovel.crestgain.rewardvideo.api.CMCRewardVideoListener;
import com.hz.ad.sdk.type.HZAdType;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class RewardVideoAdapter extends BaseAdAdapter implements PopupView {
    /**
     * SDK ad object, created by createAd and set to null by destroy, after which load reports
     * AD_OBJECT_INVALID.
     */
    public CMCRewardVideoAd rewardVideoAd;
    public String logTag = "topon[rewardVideo] ===>";
    public AdListener adListener;
    /**
     * Show id seen at the last play click, used to tell a repeat click within one showing from the
     * first one.
     */
    public String lastShowId;


    /**
     * Uses the given string as the place id on the shared adInfo, then runs the same checks as
     * show().
     */
    @Override
    public void setTitle(String title) {
        adInfo.setPlaceId(title);
        show();
    }


    /**
     * Copies the SDK's details for the ad being played into the adapter's adInfo, the same object
     * setListener hands to the listener. It is called from the play-start callback.
     */
    public final void fillAdInfo(CMCAdInfo adInfo) {
        this.adInfo.setEcpm(String.valueOf(adInfo.getEcpm())); // 设置广告价格
        this.adInfo.setNetworkPlacementId(adInfo.getNetworkPlacementId());
        this.adInfo.setNetworkType(NetworkTypeMapper.networkTypeOf(adInfo.getNetworkFirmId()));
        this.adInfo.setShowId(adInfo.getShowId());
        this.adInfo.setAdSourceId(adInfo.getAdsourceId());
        this.adInfo.setAdSourceIndex(adInfo.getAdsourceIndex());
        // The source ad type is recorded as 1 here whatever the SDK reports.
        this.adInfo.setAdSourceAdType(1);
        this.adInfo.setTakuRequestId(adInfo.getRequestId());
        this.adInfo.setSegmentName(adInfo.getCustomRule());

        // An SDK header-bidding value of 0 becomes 1 and any other value becomes 2, e.g. 0 -> 1, 1
        // -> 2.
        int biddingType = (adInfo.isHeaderBiddingAdsource()) == 0 ? 1 : 2;
        this.adInfo.setHeaderBidding(biddingType);
        if (adInfo.getExtInfoMap() != null) {
            // A value of the wrong type throws ClassCastException, which is printed. The rest of
            // this block is then skipped, so expireTimestamp can keep an earlier value.
            try {
                if (adInfo.getExtInfoMap().get("request_id") != null) {
                    this.adInfo.setRequestId((String) adInfo.getExtInfoMap().get("request_id"));
                } else {
                    this.adInfo.setRequestId(null);
                }
                if (adInfo.getExtInfoMap().get("expireTimestamp") != null) {
                    this.adInfo.setExpireTimestamp((Long) adInfo.getExtInfoMap().get("expireTimestamp"));
                } else {
                    this.adInfo.setExpireTimestamp(0L);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Without an ext map both fields are reset, so nothing from an earlier show remains.
            this.adInfo.setRequestId(null);
            this.adInfo.setExpireTimestamp(0L);
        }

        this.adInfo.setSegmentId(adInfo.getSegmentId());
        this.adInfo.setAbTestId(adInfo.getABTestId());
        this.adInfo.setCustomRule(adInfo.getCustomRule());
        this.adInfo.setEncEcpmInfo(adInfo.getEncEcpmInfo());
        this.adInfo.setSecretId(adInfo.getSecretId());
    }

    /**
     * Builds a new AdInfo3 for the SDK's top cached ad without touching the adapter's own adInfo.
     * It returns null when no ad object exists, the SDK reports the ad not ready, or no top ad
     * info is given. Unlike fillAdInfo, it leaves header bidding, custom rule, encrypted eCPM and
     * secret id unset.
     */
    @Override
    public AdInfo3 getAdInfo() {
        AdInfo3 topAdInfo = null;
        CMCAdStatusInfo statusInfo = rewardVideoAd == null ? null : rewardVideoAd.checkAdStatus();
        if (statusInfo != null && statusInfo.isReady()) {
            CMCAdInfo cmcTopAdInfo= statusInfo.getCMCTopAdInfo();
            if (cmcTopAdInfo != null) {
                topAdInfo = new AdInfo3(placementId, adType);
                topAdInfo.setEcpm(String.valueOf(cmcTopAdInfo.getEcpm()));
                topAdInfo.setNetworkPlacementId(cmcTopAdInfo.getNetworkPlacementId());
                topAdInfo.setNetworkType(NetworkTypeMapper.networkTypeOf(cmcTopAdInfo.getNetworkFirmId()));
                topAdInfo.setShowId(cmcTopAdInfo.getShowId());
                topAdInfo.setAdSourceId(cmcTopAdInfo.getAdsourceId());
                topAdInfo.setAdSourceIndex(cmcTopAdInfo.getAdsourceIndex());
                topAdInfo.setAdSourceAdType(1);
                topAdInfo.setTakuRequestId(cmcTopAdInfo.getRequestId());
                topAdInfo.setSegmentName(cmcTopAdInfo.getCustomRule());
                if (cmcTopAdInfo.getExtInfoMap() != null) {
                    try {
                        if (cmcTopAdInfo.getExtInfoMap().get("request_id") != null) {
                            topAdInfo.setRequestId((String) cmcTopAdInfo.getExtInfoMap().get("request_id"));
                        } else {
                            topAdInfo.setRequestId(null);
                        }
                        if (cmcTopAdInfo.getExtInfoMap().get("expireTimestamp") != null) {
                            topAdInfo.setExpireTimestamp((Long) cmcTopAdInfo.getExtInfoMap().get("expireTimestamp"));
                        } else {
                            topAdInfo.setExpireTimestamp(0L);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    topAdInfo.setRequestId(null);
                    topAdInfo.setExpireTimestamp(0L);
                }
                topAdInfo.setSegmentId(cmcTopAdInfo.getSegmentId());
                topAdInfo.setAbTestId(cmcTopAdInfo.getABTestId());
            }
        }
        return topAdInfo;
    }


    /**
     * 创建广告对象
     */
    public void createAd(Activity activity, String unitId) {
        // Only the constructor attaches the listener, so an object made by a later direct call to
        // createAd has none.
        rewardVideoAd = new CMCRewardVideoAd(activity, unitId);
        Map<String, Object> localParams = new HashMap<>();
        localParams.put("user_id", AppInfoUtils.getToken());
        localParams.put("user_custom_data", AppInfoUtils.getAppChannel());
        localParams.put("ad_orientation", 1);
        rewardVideoAd.setLocalExtra(localParams);
    }

    /**
     * Passes the reward-video type index to the base adapter, creates the SDK ad and then
     * registers the callback bridge; nothing loads until load() is called.
     */
    public RewardVideoAdapter(Activity activity, String unitId, String platform, int page) {
        super(activity, unitId, HZAdType.REWARD_VIDEO.indexOf(), platform);
        createAd(activity, unitId);
        if (rewardVideoAd != null) {
            rewardVideoAd.setAdListener(new CMCRewardVideoListener() {
                @Override
                public void onReward(CMCAdInfo adInfo) {
                    HzLogger.debug2(logTag, "[onReward]  " + JSON.toJSONString(adInfo));
                    // The trans id comes from the gdt_trans_id ext entry, or is cleared when that
                    // entry is absent, before the listener hears of the reward. A non-string value
                    // is printed and leaves the old id.
                    if (adInfo.getExtInfoMap() != null) {
                        try {
                            if (adInfo.getExtInfoMap().get("gdt_trans_id") != null) {
                                RewardVideoAdapter.this.adInfo.setTransId((String) adInfo.getExtInfoMap().get("gdt_trans_id"));
                            } else {
                                RewardVideoAdapter.this.adInfo.setTransId(null);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        RewardVideoAdapter.this.adInfo.setTransId(null);
                    }
                    if (adListener != null) {
                        // The listener receives 0L as the reward argument.
                        adListener.onReward(0L);
                    }
                }

                @Override
                public void onRewardedVideoAdClosed(CMCAdInfo adInfo) {
                    HzLogger.debug2(logTag, "[onRewardedVideoAdClosed]  " + JSON.toJSONString(adInfo));
                    if (adListener != null) {
                        adListener.onClose(0L);
                    }
                    if (rewardVideoAd != null) {
                        rewardVideoAd.checkAdStatus();
                    }
                }

                @Override
                public void onRewardedVideoAdFailed(AdError adError) {
                    HzLogger.debug2(logTag, "[onRewardedVideoAdFailed] code:" + adError.getCode() + "  msg:" + adError.getDesc());
                    // A failed load clears both flags, so show() reports AD_OBJECT_INVALID and
                    // isLoaded returns false.
                    adLoaded = false;
                    adReady = false;
                    if (adListener != null) {
                        // The SDK error's code, description, platform code and platform message
                        // are carried over into the app's AdError2.
                        adListener.onAdError(new AdError2(adError.getCode(), adError.getDesc(), adError.getPlatformCode(), adError.getPlatformMSG()));
                    }

                }

                @Override
                public void onRewardedVideoAdLoaded() {
                    HzLogger.debug2(logTag, "[onRewardedVideoAdLoaded]");
                    // Both flags are set before the listener is told, so a listener that calls
                    // show() from onAdLoaded passes the adLoaded check.
                    adReady = true;
                    adLoaded = true;
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                }

                @Override
                public void onRewardedVideoAdPlayClicked(CMCAdInfo adInfo) {
                    HzLogger.debug2(logTag, "[onRewardedVideoAdPlayClicked]  " + JSON.toJSONString(adInfo));
                    // Example: the first click in show A gives onPlayClick(false) and stores A, a
                    // second click with A gives true, and a click with B gives false and stores B.
                    // An empty show id gives false and leaves lastShowId unchanged.
                    if (!TextUtils.isEmpty(adInfo.getShowId())) {
                        if(adInfo.getShowId().equals(lastShowId)){
                            if (adListener != null) {
                                adListener.onPlayClick(true);
                            }
                        }else{
                            if (adListener != null) {
                                adListener.onPlayClick(false);
                            }
                            lastShowId = adInfo.getShowId();
                        }
                    } else {
                        if (adListener != null) {
                            adListener.onPlayClick(false);
                        }
                    }
                }

                @Override
                public void onRewardedVideoAdPlayEnd(CMCAdInfo adInfo) {
                    HzLogger.debug2(logTag, "[onRewardedVideoAdPlayEnd] " + JSON.toJSONString(adInfo));
                    if (adListener != null) {
                        adListener.onPlayEnd();
                    }
                }

                @Override
                public void onRewardedVideoAdPlayFailed(AdError adError, CMCAdInfo adInfo) {
                    HzLogger.debug2(logTag, "[onRewardedVideoAdPlayFailed] " + JSON.toJSONString(adInfo));
                    if (adListener != null) {
                        adListener.onPlayFailed();
                    }
                }

                @Override
                public void onRewardedVideoAdPlayStart(CMCAdInfo adInfo) {
                    HzLogger.debug2(logTag, "[onRewardedVideoAdPlayStart]  " + JSON.toJSONString(adInfo));
                    // Play start clears both flags, so show() fails with AD_OBJECT_INVALID until
                    // the SDK reports another load.
                    adLoaded = false;
                    adReady = false;
                    if (adListener != null) {
                        // adInfo is refreshed only when a listener is set; without one it keeps
                        // the previous details.
                        fillAdInfo(adInfo);
                        adListener.onPlayStart(RewardVideoAdapter.this.adInfo);
                    }
                }
            });
        }
    }

    @Override
    public void destroy() {
        // Once this runs, load and show both report AD_OBJECT_INVALID, and each callback skips its
        // listener call because adListener is null.
        super.destroy();
        adLoaded = false;
        rewardVideoAd = null;
        adListener = null;
    }


    @Override
    public void show(Activity activity, String unitId) {
        // The activity is held only through a weak reference, so the adapter does not keep a
        // closed activity alive.
        adInfo.setPlaceId(unitId);
        activityRef = new WeakReference<Activity>(activity);
        show();
    }

    @Override
    public void load() {
        // Without an ad object, as after destroy, the listener gets AD_OBJECT_INVALID. Otherwise
        // the result arrives later through onRewardedVideoAdLoaded or onRewardedVideoAdFailed.
        if (rewardVideoAd == null) {
            if (adListener != null) {
                adListener.onAdError(AdError2.AD_OBJECT_INVALID);
            }
            return;
        }
        rewardVideoAd.load();
    }


    @Override
    public void setListener(AdListener adListener) {
        // The listener must be non-null, because it is handed the adapter's adInfo at once;
        // fillAdInfo later fills that object at play start.
        this.adListener = adListener;
        adListener.setAdInfo(adInfo);
    }


    @Override
    public void show() {
        // The checks run in order: no completed load gives AD_OBJECT_INVALID, then a missing,
        // destroyed or finishing activity gives ACTIVITY_INVALID. Only after both does the SDK
        // show the ad.
        if (!adLoaded) {
            if (adListener != null) {
                adListener.onShowError(AdError2.AD_OBJECT_INVALID);
            }

            return;
        }
        if (activityRef == null || activityRef.get() == null || activityRef.get().isDestroyed() || activityRef.get().isFinishing()) {
            if (adListener != null) {
                adListener.onShowError(AdError2.ACTIVITY_INVALID);
            }
            return;
        }
        rewardVideoAd.show(activityRef.get());

    }

    /**
     * Same as show(activity, unitId), but it keeps the current place id.
     */
    @Override
    public void show(Activity activity) {
        activityRef = new WeakReference<Activity>(activity);
        show();
    }


    @Override
    public boolean isLoaded() {
        // When adLoaded is false, && stops before the SDK object is touched, so after destroy this
        // returns false. Otherwise the SDK must also report the ad ready.
        return adLoaded && rewardVideoAd.isAdReady();
    }

}
