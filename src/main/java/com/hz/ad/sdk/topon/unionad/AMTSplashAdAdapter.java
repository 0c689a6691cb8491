/*
 * Adapts a splash ad from the AMSdk loader to the CustomSplashAdapter mediation contract. An ad is
 * either fetched fresh or taken back from the bidding cache. Both loadCustomNetworkAd and
 * startBiddingRequest parse and check slot_id and payload first. The normal path then posts
 * loadSplashAd to the main thread, and the wrapper's callbacks fill splashAd and report to the
 * load listener, or to biddingManager when a bid is running. show only works once splashAd and
 * splashAdListener are both set; it attaches the impression listener and draws the ad into the
 * given container.
 */
package com.hz.ad.sdk.topon.unionad;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.aggmoread.sdk.client.AMAdLoadSlot;
import com.aggmoread.sdk.client.AMAdLoader;
import com.aggmoread.sdk.client.AMError;
import com.aggmoread.sdk.client.AMSdk;
import com.aggmoread.sdk.client.splash.AMSplashAd;
import com.velvovel.crestgain.core.api.BaseAd;
import com.velvovel.crestgain.core.api.CMCBiddingListener;
import com.velvovel.crestgain.core.api.CMCBiddingResult;
import com.velvovel.crestgain.splashad.unitgroup.api.CustomSplashAdapter;
import com.hz.ad.sdk.topon.unionad.bidding.BiddingHelper;
import com.lanmelor.AdCacheManager;
import com.lanmelor.AdLog;
import com.lanmelor.BiddingInfo;
import com.lanmelor.BiddingNotifier;
import com.lanmelor.SplashAdListenerWrapper;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

public class AMTSplashAdAdapter extends CustomSplashAdapter {
    public static final String TAG = "JHADAPTER";

    /**
     * Starts empty so that checkParams fails until parseParams reads slot_id; it is also the
     * placement id reported back and the key for the bidding cache.
     */
    public String slotId = "";

    public SplashAdListenerWrapper splashAdListener;

    /**
     * Whether this is non-null is what isAdReady reports; it is set by onAdLoaded or from a cached
     * bid, and destory clears it.
     */
    public AMSplashAd splashAd;

    /**
     * A payload starting with "AT_UNION_C2S" makes loadCustomNetworkAd read the ad from the
     * bidding cache instead of loading it.
     */
    public String payload;

    /**
     * Non-null only after startBiddingRequest; its presence sends load results to bid reporting
     * instead of mLoadListener.
     */
    public BiddingNotifier biddingManager;

    @Override
    public void destory() {
        AdLog.logDebug(TAG, "destory()");
        // After this, isAdReady returns false and show does nothing, including any show already
        // posted to the container.
        splashAd = null;
    }

    @Override
    public Map<String, Object> getNetworkInfoMap() {
        // Prefers the eCPM extras of the current ad and falls back to the base map when the helper
        // returns null, for example before anything has loaded.
        Map<String, Object> info = AMTAdapterGlobal.buildEcpmExtras(splashAd);
        if (info != null) {
            return info;
        }
        return super.getNetworkInfoMap();
    }

    @Override
    public String getNetworkName() {
        return AMTAdapterGlobal.getNetworkName();
    }

    @Override
    public String getNetworkPlacementId() {
        return slotId;
    }

    @Override
    public String getNetworkSDKVersion() {
        return AMTAdapterGlobal.getSdkVersion();
    }

    @Override
    public boolean isAdReady() {
        AdLog.logDebug(TAG, "isAdReady() mSplashAd = " + splashAd);
        return splashAd != null;
    }

    @Override
    public void loadCustomNetworkAd(final Context context, Map<String, Object> extra_key, Map<String, Object> extra_value) {
        AdLog.logDebug(TAG, "loadCustomNetworkAd enter, Thread = " + Thread.currentThread().getName());
        // Must run before checkParams, which only inspects the slotId this call fills in.
        parseParams(extra_key, extra_value);

        if (!checkParams()) {
            return;
        }

        AdLog.logInfo("BIDDING_TAG", "server_cacheId = " + payload);

        // For example, a payload of "AT_UNION_C2S" plus a suffix takes the cache branch, while a
        // null, empty or differently prefixed payload loads a new ad.
        if (!TextUtils.isEmpty(payload) && payload.startsWith("AT_UNION_C2S")) {// bidding ad from cache
            BiddingInfo biddingInfo = AdCacheManager.getInstance().getBiddingInfo(slotId, payload);
            if (biddingInfo != null) {
                AdLog.logDebug("BIDDING_TAG", "bidding info = " + biddingInfo);
                AdCacheManager.getInstance().getBiddingInfo(slotId, payload);
                Object adObject = biddingInfo.getAdData();
                // A null or non-AMSplashAd cache entry is reported below as an empty bidding
                // cache.
                if (adObject instanceof AMSplashAd) {
                    splashAd = (AMSplashAd) adObject;
                    if (mLoadListener != null) {
                        BiddingInfo.BiddingExtra extra = biddingInfo.getExtra();
                        if (extra != null) {
                            Object listener = extra.getListenerObject();
                            // Reuses the wrapper that received the original load callbacks and
                            // points it at this request's mLoadListener; if none is found,
                            // splashAdListener keeps its current value and show needs a non-null
                            // one.
                            if (listener instanceof SplashAdListenerWrapper) {
                                splashAdListener = (SplashAdListenerWrapper) listener;
                                splashAdListener.setLoadListener(mLoadListener);
                            }
                        }
                        mLoadListener.onAdCacheLoaded();
                    }

                } else {// ad data is not valid
                    AdLog.logDebug("BIDDING_TAG", "bidding info adData empty");
                    if (mLoadListener != null) {
                        mLoadListener.onAdLoadError("", "bidding cache is empty!");
                    }
                }
            } else {// bidding info empty
                AdLog.logDebug("BIDDING_TAG", "bidding info empty");
                if (mLoadListener != null) {
                    mLoadListener.onAdLoadError("", "bidding cache is empty!");
                }
            }
        } else {// general loading
            // The context must be an Activity, because the SDK load and initSdk take one.
            loadSplashAdOnMainThread((Activity) context);
        }
    }

    public final void parseParams(Map<String, Object> extra_key, Map<String, Object> extra_value) {
        slotId = AMTAdapterGlobal.getString(extra_key, extra_value, "slot_id");
        // payload is looked up only in extra_key, while slot_id may come from either map.
        payload = AMTAdapterGlobal.getString(extra_key, null, "payload");
    }

    public final boolean checkParams() {
        if (TextUtils.isEmpty(slotId)) {
            AdLog.logDebug(TAG, "loadCustomNetworkAd #2");
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError("", "app_id or slot_id is empty!");
            }
            return false;
        }
        return true;
    }

    @Override
    public void show(Activity activity, ViewGroup container) {
        AdLog.logDebug(TAG, "show activity = " + activity + ", viewGroup = " + container);
        // With a null container nothing is posted, so the ad is not shown.
        if (splashAd != null && splashAdListener != null) {
            splashAdListener.setImpressionListener(mImpressionListener);
            if (container != null) {
                // Posting runs the show on the container's UI thread; splashAd is checked again
                // inside because destory may clear it before the runnable runs.
                container.post(new Runnable() {
                    @Override
                    public void run() {
                        if (splashAd != null) {
                            splashAd.showViewGroup(container, splashAdListener);
                        }
                    }
                });
            }
        }
    }

    public final void loadSplashAd(Activity activity) {
        // The SDK is initialised on every load, before the loader is created.
        AMTAdapterGlobal.initSdk(activity);
        // callbacks report to the listeners held by the wrapper, which may be reassigned when reused from the bidding cache
        splashAdListener = new SplashAdListenerWrapper(mLoadListener) {
            @Override
            public void onAdLoaded(List<AMSplashAd> adList) {
                AdLog.logDebug(TAG, "onAdLoaded()");
                // Only the first ad of the returned list is kept.
                splashAd = adList.get(0);

                if (biddingManager != null) {
                    if (splashAd != null) {
                        String biddingToken = BiddingHelper.getEcpm(splashAd);
                        // The wrapper itself is stored as the listener object, so a later cache
                        // hit in loadCustomNetworkAd can recover it and rebind its load listener.
                        // The returned cacheId goes with the price to the bidding notifier.
                        String cacheId = AdCacheManager.getInstance().cacheBiddingInfo(slotId, splashAd, biddingToken, new BiddingInfo.BiddingExtra(this, null));
                        biddingManager.noticeBiddingPrice(biddingToken, slotId, cacheId, splashAd);
                    }
                } else {
                    // Without a bid in progress, loading is done and the mediation layer is told
                    // at once.
                    if (loadListener != null) {
                        loadListener.onAdCacheLoaded();
                    }
                }
            }

            @Override
            public void onAdTick(long l) {
                AdLog.logDebug(TAG, "onAdTick()");
            }

            @Override
            public void onAdExposed() {
                AdLog.logDebug(TAG, "onAdExposure()");
                if (impressionListener != null) {
                    impressionListener.onSplashAdShow();
                }
            }

            @Override
            public void onAdError(AMError aMError) {

            }

            @Override
            public void onAdClosed() {
                AdLog.logDebug(TAG, "onAdDismissed()");
                if (impressionListener != null) {
                    try {
                        // Tries the one-int onSplashAdDismiss with 0 first and then the
                        // no-argument form, so either listener signature is served; if both fail
                        // the error is ignored.
                        Method method = impressionListener.getClass().getMethod("onSplashAdDismiss", int.class);
                        method.invoke(impressionListener, 0);
                    } catch (Exception e) {
                        try {
                            Method method = impressionListener.getClass().getMethod("onSplashAdDismiss");
                            method.invoke(impressionListener);
                        } catch (Exception e1) {

                        }
                    }
                }
            }

            @Override
            public void onAdLoadFail(AMError error) {
                AdLog.logDebug(TAG, "aderror = " + error);
                if (biddingManager != null) {
                    // During bidding, a failure is reported as a lost bid and not as a load error.
                    biddingManager.noticeBiddingLose(error);
                } else {
                    if (loadListener != null) {
                        loadListener.onAdLoadError(error.code + "", error.msg);
                    }
                }
            }

            @Override
            public void onAdClicked() {
                AdLog.logDebug(TAG, "onAdClicked()");
                if (impressionListener != null) {
                    impressionListener.onSplashAdClicked();
                }
            }
        };
        // No container is given at load time, because the view is supplied later to show; the
        // fetch waits up to 3000 ms.
        AMAdLoadSlot slot = new AMAdLoadSlot.Builder().setSlotId(slotId).setAdContainer(null).setFetchTimeOut(3000).build();
        AMAdLoader splashAdLoader = AMSdk.makeAdLoader(slot);
        // If makeAdLoader returns null, nothing loads and no listener callback fires.
        if (splashAdLoader != null) {
            splashAdLoader.loadSplashAd(activity, splashAdListener);
        }
    }

    public final void loadSplashAdOnMainThread(final Activity activity) {
        // Uses the base adapter's main-thread post, so callers on other threads can start a load.
        postOnMainThread(new Runnable() {
            @Override
            public void run() {
                loadSplashAd(activity);
            }
        });
    }


    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> extra_key, Map<String, Object> extra_value, final CMCBiddingListener biddingListener) {
        AdLog.logInfo(TAG, "start bidding request thread " + Thread.currentThread().getName() + ",this = " + this);
        parseParams(extra_key, extra_value);
        if (!checkParams()) {
            // Returns false when slot_id is missing, so the bid request ends. The error also goes
            // through mLoadListener, if one is set.
            return false;
        }

        // Logs and then forwards both bid callbacks unchanged to the caller's listener.
        biddingManager = BiddingNotifier.createWithListener(new CMCBiddingListener() {
            @Override
            public void onC2SBidResult(CMCBiddingResult result) {
                AdLog.logDebug(TAG, "onC2SBidResult  info = " + result);
                biddingListener.onC2SBidResult(result);
            }

            @Override
            public void onC2SBiddingResultWithCache(CMCBiddingResult cmcBiddingResult, BaseAd baseAd) {
                AdLog.logInfo(TAG, "onC2SBiddingResultWithCache");
                biddingListener.onC2SBiddingResultWithCache(cmcBiddingResult, baseAd);
            }
        });
        // The load is asynchronous, so true only means the request started; the price or loss
        // arrives later through biddingManager.
        loadSplashAdOnMainThread((Activity) context);
        return true;
    }
}
