/*
 * Adapts a banner ad SDK to a mediation framework's custom banner adapter, in two ways. In
 * bidding, startBiddingRequest wraps the framework's bidding listener in a BiddingNotifier and
 * requests an ad. When the ad loads, it is cached with its price and the returned payload id is
 * reported with that price. A later loadCustomNetworkAd that receives this payload restores the
 * ad, its BannerAdAdapter2 and its container from the cache instead of requesting again; with no
 * such payload it requests an ad directly. initParams must run before any request, since the
 * request code reads the context and slotId it sets.
 */
package com.hz.ad.sdk.topon.unionad;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.aggmoread.sdk.client.AMAdLoadSlot;
import com.aggmoread.sdk.client.AMAdLoader;
import com.aggmoread.sdk.client.AMError;
import com.aggmoread.sdk.client.AMSdk;
import com.aggmoread.sdk.client.banner.AMBannerAd;
import com.aggmoread.sdk.client.banner.AMBannerAdInteractionListener;
import com.velvovel.crestgain.banner.unitgroup.api.CustomBannerAdapter;
import com.velvovel.crestgain.banner.unitgroup.api.CustomBannerEventListener;
import com.velvovel.crestgain.core.api.BaseAd;
import com.velvovel.crestgain.core.api.CMCBiddingListener;
import com.velvovel.crestgain.core.api.CMCBiddingResult;
import com.velvovel.crestgain.core.api.CMCCustomLoadListener;
import com.hz.ad.sdk.topon.unionad.bidding.BiddingHelper;
import com.lanmelor.AdCacheManager;
import com.lanmelor.AdLog;
import com.lanmelor.BannerAdAdapter2;
import com.lanmelor.BiddingInfo;
import com.lanmelor.BiddingNotifier;

import java.util.List;
import java.util.Map;

/**
 * Banner adapter
 */
public class AMTBannerAdapter extends CustomBannerAdapter {
    public String logTag = "JHBANAPTER";
    public Context context;
    public FrameLayout adContainer;
    public AMBannerAd bannerAd;
    public String slotId;
    /**
     * Read from the "refresh" extra in initParams, defaulting to 0 when absent.
     */
    public int refreshInterval = 0;
    //Payload carrying the id of a cached bidding result
    public String cacheId;

    /**
     * Load callback for the SDK request. requestBannerAd creates it, or loadCustomNetworkAd
     * restores it from the bidding cache, and it forwards ad events to its own listener.
     */
    public BannerAdAdapter2 bannerAdapter2;
    //Mediation竞价
    //Mediation bidding
    public BiddingNotifier biddingSession;
    /**
     * Framework bidding listener; the notifier's wrapper forwards every result to it.
     */
    public CMCBiddingListener biddingListener;

    /**
     * Either finishes a bidding round from the cache or requests an ad directly. Cache misses and
     * non-banner cache data are reported as load errors, not retried.
     */
    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> localExtras, Map<String, Object> serverExtra) {
        AdLog.logDebug(logTag, "loadCustomNetworkAd ");
        initParams(context, localExtras, serverExtra);
        if (!checkSlotId()) return;
        AdLog.logInfo("BIDDING_TAG", "server_cacheId = " + cacheId);
        // Only payloads with this prefix are treated as cache ids; an empty or other payload falls
        // through to a direct request.
        if (!TextUtils.isEmpty(cacheId) && cacheId.startsWith("AT_UNION_C2S")) {
            // Lookup is keyed by both slotId and cacheId; null means no entry was stored under
            // that pair.
            BiddingInfo cache = AdCacheManager.getInstance().getBiddingInfo(slotId, cacheId);
            if (cache != null) {
                AdLog.logDebug("BIDDING_TAG", "bidding info = " + cache);
                AdCacheManager.getInstance().getBiddingInfo(slotId, cacheId);
                Object cacheObject = cache.getAdData();
                if (cacheObject instanceof com.aggmoread.sdk.client.banner.AMBannerAd) {
                    this.bannerAd = (AMBannerAd) cacheObject;
                    if (mLoadListener != null) {
                        BiddingInfo.BiddingExtra extra = cache.getExtra();
                        if (extra != null) {
                            Object target = extra.getListenerObject();
                            if (target instanceof BannerAdAdapter2) {
                                bannerAdapter2 = (BannerAdAdapter2) target;
                                // Events from the cached ad were routed to the BannerAdAdapter2's
                                // listener, so pointing it at this adapter's listener delivers
                                // them here.
                                bannerAdapter2.setListener(mImpressionEventListener);
                            }
                            Object view = extra.getOther();
                            if (view instanceof FrameLayout) {
                                // This container already holds the shown ad from bidding time, so
                                // getBannerView returns it rather than the empty one from
                                // initParams.
                                adContainer = (FrameLayout) view;
                            }
                            bannerAdapter2.setLoadListener(mLoadListener);
                        }
                        // In the cache path the ad is already loaded and shown, so success is
                        // reported at once.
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
            loadFallbackAd(context, localExtras, serverExtra);
        }
    }

    /**
     * Before a load completes, this is the empty FrameLayout made in initParams. After a load it
     * is the container the ad was shown in.
     */
    @Override
    public View getBannerView() {
        AdLog.logDebug(logTag, "getBannerView adContainer = " + adContainer);
        return adContainer;
    }


    @Override
    public String getNetworkPlacementId() {
        return slotId;
    }

    /**
     * True once an ad has been set, either by the load callback or from the cache.
     */
    @Override
    public boolean isAdReady() {
        return bannerAd != null;
    }

    @Override
    public void destory() {
        AdLog.logDebug(logTag, "destory ");
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        adContainer = null;
        context = null;
        bannerAdapter2 = null;
    }


    /**
     * slot_id and refresh may come from local or server extras, but the payload is read only from
     * local extras, because null is passed as the server map. Each call also replaces adContainer
     * with a new empty FrameLayout.
     */
    public final void initParams(Context context, Map<String, Object> localExtras, Map<String, Object> serverExtra) {
        this.context = context;
        adContainer = new FrameLayout(context);
        slotId = AMTAdapterGlobal.getString(localExtras, serverExtra, "slot_id");
        refreshInterval = AMTAdapterGlobal.getInt(localExtras, serverExtra, "refresh", 0);
        cacheId = AMTAdapterGlobal.getString(localExtras, null, "payload");

    }

    /**
     * An empty slot id ends the request: the error goes to the load listener if one exists, and
     * callers return without loading.
     */
    public final boolean checkSlotId() {
        if (TextUtils.isEmpty(slotId)) {
            AdLog.logDebug(logTag, "loadCustomNetworkAd ");
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError("", "app_id or slot_id is empty!");
            }
            return false;
        }
        return true;
    }

    @Override
    public String getNetworkName() {
        return AMTAdapterGlobal.getNetworkName();
    }


    /**
     * Uses eCPM details built from the loaded ad. If that yields null, for example before any ad
     * is loaded, it falls back to the framework default.
     */
    @Override
    public Map<String, Object> getNetworkInfoMap() {
        Map<String, Object> info = AMTAdapterGlobal.buildEcpmExtras(bannerAd);
        if (info != null) return info;
        return super.getNetworkInfoMap();
    }


    @Override
    public String getNetworkSDKVersion() {
        return AMTAdapterGlobal.getSdkVersion();
    }

    /**
     * Uses only the fields set by initParams, so initParams must have run first.
     */
    public final void loadFallbackAd(Context context, Map<String, Object> localExtras, Map<String, Object> serverExtra) {
        requestBannerAd();
    }

    //C2S Bidding process
    //C2S Bidding

    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> localExtras, Map<String, Object> serverExtra, CMCBiddingListener biddingListener) {
        // Returns false only when the slot id is missing. Otherwise the bid result arrives later
        // through biddingListener, via the notifier.
        AdLog.logInfo(logTag, "start bidding request thread " + Thread.currentThread().getName() + ",this = " + this);
        this.biddingListener = biddingListener;
        initParams(context, localExtras, serverExtra);
        if (!checkSlotId()) return false;
        // The wrapper logs each result and passes it on to the stored listener through
        // AMTBannerAdapter.this, so the latest listener assigned above receives it.
        biddingSession = BiddingNotifier.createWithListener(new CMCBiddingListener() {
            @Override
            public void onC2SBidResult(CMCBiddingResult cmcBiddingResult) {
                AdLog.logDebug(logTag, "onC2SBidResult , info = " + cmcBiddingResult);
                AMTBannerAdapter.this.biddingListener.onC2SBidResult(cmcBiddingResult);
            }

            @Override
            public void onC2SBiddingResultWithCache(CMCBiddingResult result, BaseAd baseAd) {
                AdLog.logDebug(logTag, "onC2SBidResult Cache, info = " + result);
                AMTBannerAdapter.this.biddingListener.onC2SBiddingResultWithCache(result, baseAd);
            }
        });
        loadFallbackAd(context, localExtras, serverExtra);
        return true;
    }


    /**
     * Initializes the SDK with the stored context, builds the load callback, then asks for exactly
     * one banner.
     */
    public final void requestBannerAd() {
        AdLog.logDebug(logTag, "loadAd ");
        AMTAdapterGlobal.initSdk(context);
        bannerAdapter2 = new BannerAdAdapter2(mLoadListener) {
            @Override
            public void onAdLoaded(List<AMBannerAd> ads) {
                // Only the first ad is used; the slot requests a count of 1.
                if (ads != null && !ads.isEmpty()) {
                    bannerAd = ads.get(0);
                    // Each successful load gets a new wrap_content container. The ad is shown into
                    // it before any view request, so it is ready when getBannerView is called.
                    FrameLayout container = new FrameLayout(context);
                    container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    //Bidding process
                    //Bidding
                    if (biddingSession != null && bannerAd != null) {
                        // The price comes from the ad's eCPM. The cache returns a payload id that
                        // is reported with the price, and this same id later arrives as cacheId in
                        // loadCustomNetworkAd.
                        String price = BiddingHelper.getEcpm(bannerAd);
                        // The extra stores this BannerAdAdapter2 and the container the ad is
                        // shown in. A later cache load restores both from this payload.
                        String payload = AdCacheManager.getInstance().cacheBiddingInfo(slotId, bannerAd, price, new BiddingInfo.BiddingExtra(this, container));
                        biddingSession.noticeBiddingPrice(price, slotId, payload, bannerAd);
                    }
                    //Push load success
                    if (loadListener != null) {
                        // Success is reported in both the bidding and the direct path.
                        loadListener.onAdCacheLoaded();
                    }
                    // Events from the shown ad go to the adapter's listener when set, else to
                    // mImpressionEventListener. Events on the adapter itself go to its own
                    // eventListener.
                    bannerAd.showInContainer(container, new AMBannerAdInteractionListener() {
                        @Override
                        public void onAdExposed() {
                            CustomBannerEventListener target = listener != null ? listener : mImpressionEventListener;
                            if (target != null) {
                                target.onBannerAdShow();
                            }
                        }

                        @Override
                        public void onAdClicked() {
                            CustomBannerEventListener target = listener != null ? listener : mImpressionEventListener;
                            if (target != null) {
                                target.onBannerAdClicked();
                            }
                        }

                        @Override
                        public void onAdClosed() {
                            CustomBannerEventListener target = listener != null ? listener : mImpressionEventListener;
                            if (target != null) {
                                target.onBannerAdClose();
                            }
                        }

                        @Override
                        public void onADOpenOverlay() {

                        }

                        @Override
                        public void onADCloseOverlay() {

                        }

                        @Override
                        public void onADLeftApplication() {

                        }

                        @Override
                        public void onAdError(AMError AMError) {

                        }
                    });
                    // Assigned after showInContainer, so getBannerView returns the container
                    // holding the ad.
                    adContainer = container;
                } else {
                    // An empty or null ad list counts as a failure. In bidding it is a bid loss;
                    // otherwise it is a load error carrying the error code as a string.
                    AMError error = new AMError(393218, "load fail, SABannerAd is null");
                    if (biddingSession != null) {
                        biddingSession.noticeBiddingLose(error);
                    } else {
                        if (loadListener != null) {
                            loadListener.onAdLoadError("" + error.code, error.msg);
                        }
                    }

                }
            }

            @Override
            public void onAdLoadFail(AMError error) {
                AdLog.logDebug(logTag, "onAdError adError = " + error);
                // SDK failures follow the same split: a bid loss while bidding, otherwise a load
                // error.
                if (biddingSession != null) {
                    biddingSession.noticeBiddingLose(error);
                } else {
                    if (loadListener != null) {
                        loadListener.onAdLoadError("" + error.code, error.msg);
                    }
                }
            }

            @Override
            public void onAdClicked() {
                AdLog.logDebug(logTag, "onAdClicked ");
                // Adapter-level events go only to listener, with no fallback to
                // mImpressionEventListener, unlike the shown ad's callbacks.
                if (listener != null) {
                    listener.onBannerAdClicked();
                }
            }

            @Override
            public void onAdExposed() {
                AdLog.logDebug(logTag, "onAdExposure ");
                if (listener != null) {
                    listener.onBannerAdShow();
                }
            }

            @Override
            public void onAdClosed() {
                AdLog.logDebug(logTag, "onAdClosed ");
                if (listener != null) {
                    listener.onBannerAdClose();
                }
            }

            @Override
            public void onADCloseOverlay() {

            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADOpenOverlay() {

            }

            @Override
            public void onAdError(AMError AMError) {

            }
        };

        // The slot carries slotId and a count of 1. If the loader is null, nothing is requested
        // and no load result is reported.
        AMAdLoader<com.aggmoread.sdk.client.banner.AMBannerAd> adLoader = AMSdk.makeAdLoader(new AMAdLoadSlot.Builder().setSlotId(slotId).setAdCount(1).build());
        if (adLoader != null) {
            adLoader.loadBannerAd(context, bannerAdapter2);
        }
    }

}
