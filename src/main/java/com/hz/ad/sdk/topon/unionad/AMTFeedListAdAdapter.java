/*
 * Loads one kind of feed ad from the AM SDK and hands it to the mediation framework: self-rendered
 * native ads, or template "express" ads when unit_type is 2. parseServerExtras must run first
 * because it fills slotId, requestId, unitType, payload and the video flags that every later step
 * reads. In a plain load, results go to the inherited mLoadListener. In a bidding request,
 * biddingManager is created first, so every load callback reports a price or a loss to it instead.
 * A later plain load whose payload starts with AT_UNION_C2S replays the ad cached during bidding
 * rather than asking the SDK again.
 */
package com.hz.ad.sdk.topon.unionad;

import android.content.Context;
import android.text.TextUtils;

import com.aggmoread.sdk.client.AMAdInterface;
import com.aggmoread.sdk.client.AMAdLoadSlot;
import com.aggmoread.sdk.client.AMAdLoader;
import com.aggmoread.sdk.client.AMAdSize;
import com.aggmoread.sdk.client.AMError;
import com.aggmoread.sdk.client.AMSdk;
import com.aggmoread.sdk.client.AMVideoConfigs;
import com.aggmoread.sdk.client.feedlist.AMExpressAd;
import com.aggmoread.sdk.client.feedlist.AMExpressAdListener;
import com.aggmoread.sdk.client.feedlist.AMNativeAd;
import com.aggmoread.sdk.client.feedlist.AMNativeAdListener;
import com.velvovel.crestgain.core.api.BaseAd;
import com.velvovel.crestgain.core.api.CMCBiddingListener;
import com.velvovel.crestgain.core.api.CMCBiddingResult;
import com.velvovel.crestgain.core.api.CMCCustomLoadListener;
import com.velvovel.crestgain.nativead.unitgroup.api.CustomNativeAd;
import com.velvovel.crestgain.nativead.unitgroup.api.CustomNativeAdapter;
import com.hz.ad.sdk.topon.unionad.bidding.BiddingHelper;
import com.lanmelor.AdCacheManager;
import com.lanmelor.AMNativeAdAdapter;
import com.lanmelor.BiddingNotifier;
import com.lanmelor.AdLog;
import com.lanmelor.BiddingInfo;
import com.lanmelor.ExpressNativeAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class AMTFeedListAdAdapter extends CustomNativeAdapter {
    public final String TAG = "FNADAPTER";

    /**
     * Number of ads asked from the SDK per request. In bidding only the first returned ad is
     * priced and cached; in a plain load every returned ad is wrapped and delivered.
     */
    public int adCount = 1;

    /**
     * Holds the first ad of the latest successful load and stays null until one arrives;
     * getNetworkInfoMap builds its eCPM extras from it.
     */
    public AMAdInterface adObject;

    public boolean pendingFlag = false;

    public String slotId;

    /**
     * Rebuilt by every parseServerExtras call as slotId, an underscore and a random UUID, so each
     * request gets a distinct tag in the logs.
     */
    public String requestId;

    /**
     *  unit_type = 1，信息流广告
     *  unit_type = 2，模板信息流广告
     */
    public int unitType = 1;

    /**
     *  广告出价下发的C2S竞价payload
     */
    public String payload;

    /**
     * parseServerExtras overwrites each of these flags from the matching video_* key.
     * buildVideoConfig treats only the value 1 as true, so 0, 2 or -1 all read as false, while
     * autoPlayPolicy is passed on unchanged.
     */
    public int videoMuted = 1; // video muted 0:false 1:true
    public int autoPlayPolicy = 1; // video autoPlayPolicy，默认1
    public int needProgressBar = 0; // 视频广告是否需要外部进度条 0:false 1:true
    public int enableUserControl = 0; // 视频广告是否需要用户控制 0:false 1:true
    public int enableDetailPage = 1; // 视频广告是否支持落地页 0:false 1:true
    public int needCoverImage = 0; // 视频广告外部是否展示自定义封面 0:false 1:true

    public AMTFeedListAdAdapter() {
        unitType = 1;
    }

    /**
     * Must run after parseServerExtras. When slotId is null or empty it reports a load error to
     * mLoadListener, if one is set, and returns false; both entry points then stop before any SDK
     * request.
     */
    public final boolean isSlotIdValid() {
        if (TextUtils.isEmpty(slotId)) {
            AdLog.logDebug(TAG, "rid " + requestId + ", loadCustomNetworkAd #2");
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError("", "app_id or slot_id is empty!");
            }
            return false;
        }

        return true;
    }



    /**
     * Initialises the SDK on every call, then picks the path from unitType: only 2 selects the
     * express feed, and any other value, including unknown ones, takes the native path. The maps
     * passed in are not read; everything comes from fields already set by parseServerExtras.
     */
    public final void loadAd(Context context, Map<String, Object> serverExtras, Map<String, Object> localExtras, boolean isCustomLoad) {
        AMTAdapterGlobal.initSdk(context);
        if(unitType == 2) {
            loadExpressFeed(context);
        }else {
            loadNativeFeed(context);
        }
    }

    /**
     * Each getInt call receives the field's current value as its default, so a missing key leaves
     * the earlier value in place. For example, without video_muted, videoMuted stays 1.
     */
    public final void parseServerExtras(Map<String, Object> serverExtras, Map<String, Object> localExtras, boolean isCustomLoad) {
        slotId = AMTAdapterGlobal.getString(serverExtras, localExtras, "slot_id");
        requestId = slotId + "_" + UUID.randomUUID().toString();
        AdLog.logDebug(TAG, "preloadAd rid = " + requestId + ", isCustomLoad " + isCustomLoad + "，serverExtras " + serverExtras);

        unitType = AMTAdapterGlobal.getInt(serverExtras, localExtras, "unit_type", unitType);

        // The payload is read from serverExtras alone; localExtras is passed as null, so a payload
        // placed in local extras is ignored.
        payload = AMTAdapterGlobal.getString(serverExtras, null, "payload");

        videoMuted = AMTAdapterGlobal.getInt(serverExtras, localExtras, "video_muted", videoMuted);
        autoPlayPolicy = AMTAdapterGlobal.getInt(serverExtras, localExtras, "video_autoplay", autoPlayPolicy);
        needProgressBar = AMTAdapterGlobal.getInt(serverExtras, localExtras, "video_needProgressBar", needProgressBar);
        enableUserControl = AMTAdapterGlobal.getInt(serverExtras, localExtras, "video_enableUserControl", enableUserControl);
        enableDetailPage = AMTAdapterGlobal.getInt(serverExtras, localExtras, "video_enableDetailPage", enableDetailPage);
        needCoverImage = AMTAdapterGlobal.getInt(serverExtras, localExtras, "video_needCoverImage", needCoverImage);
        AdLog.logDebug(TAG, "loadCustomNetworkAd unitType = " + unitType + ", loadCustomNetworkAd " + isCustomLoad + "，biddingConfig = " + payload);
    }

    /**
     * Requests native ads with the shared video config. The anonymous listener decides where the
     * outcome goes by checking whether biddingManager is set at callback time.
     */
    public final void loadNativeFeed(final Context context) {
        AdLog.logDebug(TAG, "load ads " + slotId);
        AMAdLoader adLoader = AMSdk.makeAdLoader(new AMAdLoadSlot.Builder().setSlotId(slotId).setAdCount(adCount).setVideoConfig(buildVideoConfig()).build());
        if (adLoader != null) {
            adLoader.loadNativeAd(context, new AMNativeAdListener() {


                @Override
                public void onAdLoaded(List<AMNativeAd> list) {

                    AdLog.logDebug(TAG, "slot_id" + slotId + "rid " + requestId + ",onAdLoaded list = " + list);
                    // In bidding mode an empty or null list counts as a lost bid with no error
                    // object; otherwise it becomes a load error with an empty code.
                    if (list == null || list.isEmpty()) {
                        if (biddingManager != null) {
                            biddingManager.noticeBiddingLose(null);
                        } else if (mLoadListener != null) {
                            mLoadListener.onAdLoadError("", "Ad list is empty");
                        }
                        return;
                    }
                    AMNativeAd ad = list.get(0);
                    adObject = ad;

                    if (biddingManager != null) {

                        // The value from BiddingHelper.getEcpm serves as both the bid price and
                        // the id under which the ad is cached.
                        String biddingId = BiddingHelper.getEcpm(ad);
                        // Caches one wrapper under slotId and gets back a key. A second, separate
                        // wrapper goes to biddingManager together with that key.
                        // loadCustomNetworkAd later looks up cached bidding info by slotId and
                        // payload.
                        String key = AdCacheManager.getInstance().cacheBiddingInfo(slotId, new AMNativeAdAdapter(context, ad), biddingId, null);

                        AMNativeAdAdapter adAdapter = new AMNativeAdAdapter(context, ad);

                        biddingManager.noticeBiddingPrice(biddingId, slotId, key, ad, adAdapter);

                    } else {
                        // Outside bidding every ad in the list is wrapped, not just the first, and
                        // all of them are delivered in a single onAdCacheLoaded call.
                        List<CustomNativeAd> networkAdList = new ArrayList<>();
                        for (AMNativeAd networkAd : list) {
                            networkAdList.add(new AMNativeAdAdapter(context, networkAd));
                        }
                        if (mLoadListener != null) {
                            mLoadListener.onAdCacheLoaded(networkAdList.toArray(new CustomNativeAd[networkAdList.size()]));
                        }
                    }


                }

                @Override
                public void onAdLoadFail(AMError adError) {
                    AdLog.logDebug(TAG, "rid " + requestId + ",onAdError adError = " + adError);
                    if (biddingManager != null) {
                        biddingManager.noticeBiddingLose(adError);
                    } else if (mLoadListener != null) {
                        // The SDK's numeric error code is turned into a string, so code 40001 is
                        // reported as "40001".
                        mLoadListener.onAdLoadError(String.valueOf(adError.code), adError.msg);
                    }
                }
            });
        }
    }

    /**
     * Same flow as loadNativeFeed, except that the ads are template ads wrapped in ExpressNativeAd
     * and the request carries a fixed size rather than one taken from the extras.
     */
    public final void loadExpressFeed(final Context context) {
        AMAdSize amAdSize = new AMAdSize(-1, -2);

        AdLog.logDebug(TAG, "rid " + requestId + ",loadFeedTempleteAds");
        AMAdLoader adLoader = AMSdk.makeAdLoader(new AMAdLoadSlot.Builder()
                .setSlotId(slotId)
                .setAMAdSize(amAdSize)
                .setAdCount(adCount)
                .setVideoConfig(buildVideoConfig())
                .build());
        if (adLoader != null) {
            adLoader.loadExpressAd(context, new AMExpressAdListener() {


                @Override
                public void onAdLoaded(List<AMExpressAd> list) {
                    AdLog.logDebug(TAG, "rid " + requestId + ",onAdLoaded list = " + list);
                    // A non-empty list follows the same bidding or plain-delivery split as the
                    // native path; an empty or null list falls to the else branch below.
                    if (list != null && !list.isEmpty()) {
                        AMExpressAd ad = list.get(0);
                        adObject = ad;
                        if (biddingManager != null) {
                            String biddingId = BiddingHelper.getEcpm(ad);
                            String key = AdCacheManager.getInstance().cacheBiddingInfo(slotId, new ExpressNativeAd(context, ad), biddingId, null);

                            ExpressNativeAd adAdapter = new ExpressNativeAd(context, ad);

                            biddingManager.noticeBiddingPrice(biddingId, slotId, key, ad, adAdapter);
                        } else {
                            List<CustomNativeAd> networkAdList = new ArrayList<>();
                            for (AMExpressAd networkAd : list) {
                                networkAdList.add(new ExpressNativeAd(context, networkAd));
                            }
                            if (mLoadListener != null) {
                                mLoadListener.onAdCacheLoaded(networkAdList.toArray(new CustomNativeAd[networkAdList.size()]));
                            }
                        }
                    } else {
                        if (biddingManager != null) {
                            biddingManager.noticeBiddingLose(null);
                        } else if (mLoadListener != null) {
                            mLoadListener.onAdLoadError("", "Ad list is empty");
                        }
                    }
                }

                @Override
                public void onAdLoadFail(AMError adError) {
                    AdLog.logDebug(TAG, "rid " + requestId + ",onAdError " + adError);
                    if (biddingManager != null) {
                        biddingManager.noticeBiddingLose(adError);
                    } else if (mLoadListener != null) {
                        mLoadListener.onAdLoadError(String.valueOf(adError.code), adError.msg);
                    }
                }
            });
        }

    }


    /**
     * Stays null for plain loads. startBiddingRequest sets it before loading, and its presence
     * makes both load paths report prices and losses to it instead of to mLoadListener.
     */
    public BiddingNotifier biddingManager;

    @Override
    public void destory() {


    }


    @Override
    public String getNetworkName() {
        return AMTAdapterGlobal.getNetworkName();
    }

    @Override
    public Map<String, Object> getNetworkInfoMap() {
        AdLog.logDebug(TAG, "getNetworkInfoMap " + requestId);
        // Uses eCPM extras from the most recently loaded ad when buildEcpmExtras returns a map,
        // and falls back to the superclass map when it returns null, for example before any ad has
        // loaded.
        Map<String, Object> map = AMTAdapterGlobal.buildEcpmExtras(adObject);
        if (map != null) {
            return map;
        }
        return super.getNetworkInfoMap();
    }

    @Override
    public String getNetworkSDKVersion() {
        return AMTAdapterGlobal.getSdkVersion();
    }

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtras, Map<String, Object> localExtras) {
        AdLog.logDebug(TAG, "loadCustomNetworkAd new enter");
        parseServerExtras(serverExtras, localExtras, true);
        if (!isSlotIdValid()) {
            return;
        }
        /**
         * 若包含C2S竞价信息再次请求，则从缓存中获取广告数据
         */
        if (!TextUtils.isEmpty(payload) && payload.startsWith("AT_UNION_C2S")) {
            BiddingInfo biddingInfo = AdCacheManager.getInstance().getBiddingInfo(slotId, payload);
            if (biddingInfo != null){
                AdLog.logDebug("BIDDING_TAG", "bidding info = " + biddingInfo);
                AdCacheManager.getInstance().getBiddingInfo(slotId, payload);

                Object o = biddingInfo.getAdData();
                // Both wrapper types that bidding caches are CustomNativeAd. Any other cached
                // object, including null, is reported with the same empty-cache error as a missing
                // entry.
                if (o instanceof CustomNativeAd){
                    if (mLoadListener != null){
                        mLoadListener.onAdCacheLoaded((CustomNativeAd) o);
                    }
                }else {
                    AdLog.logDebug("BIDDING_TAG", "bidding info adData empty");
                    if (mLoadListener != null){
                        mLoadListener.onAdLoadError("", "bidding cache is empty!");
                    }
                }

            }else {
                AdLog.logDebug("BIDDING_TAG", "bidding info empty");
                if (mLoadListener != null){
                    mLoadListener.onAdLoadError("", "bidding cache is empty!");
                }
            }
        } else {
            loadAd(context, serverExtras, localExtras, true);
        }

    }

    /**
     * Listener supplied by the framework for the current bidding round. The forwarding listener
     * below reads this field at callback time, so a later startBiddingRequest redirects results
     * from any earlier round as well.
     */
    public CMCBiddingListener biddingListener;

    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtras, Map<String, Object> localExtras, final CMCBiddingListener biddingListener) {
        AdLog.logInfo(TAG, "rid " + requestId + ",start bidding request" + " thread " + Thread.currentThread().getName() + ",this = " + this);

        this.biddingListener = biddingListener;
        parseServerExtras(serverExtras, localExtras, false);
        if (!isSlotIdValid()) {
            return false;
        }
        biddingManager = BiddingNotifier.createWithListener(new CMCBiddingListener() {
            @Override
            public void onC2SBidResult(CMCBiddingResult cmcBiddingResult) {
                AdLog.logInfo(TAG, "rid " + requestId + ",onC2SBidResult info = " + cmcBiddingResult);
                // Each result is logged, then passed unchanged to the framework listener held in
                // the field.
                AMTFeedListAdAdapter.this.biddingListener.onC2SBidResult(cmcBiddingResult);
            }

            @Override
            public void onC2SBiddingResultWithCache(CMCBiddingResult c2sBiddingResult, BaseAd baseAd) {
                AdLog.logInfo(TAG, "onC2SBiddingResultWithCache");
                AMTFeedListAdAdapter.this.biddingListener.onC2SBiddingResultWithCache(c2sBiddingResult, baseAd);
            }
        });
        loadAd(context, serverExtras, localExtras, false);
        return true;
    }


    @Override
    public String getNetworkPlacementId() {
        // Returns null until parseServerExtras has run.
        return slotId;
    }


    /**
     * Builds the video settings sent with both load paths. For example, videoMuted 0 turns muted
     * autoplay off, while the detail page is always muted whatever the extras say.
     */
    public final AMVideoConfigs buildVideoConfig() {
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
}
