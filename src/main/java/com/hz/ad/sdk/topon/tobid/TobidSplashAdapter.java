/*
 * Bridges the mediation framework's custom splash slot to the WindMill splash SDK.
 * loadCustomNetworkAd reads app_id, slot_id and payload from the local map, checks them, then
 * posts SDK initialisation and the load to the main thread. startBiddingRequest sets the bidding
 * flag and reuses the same load path, so the flag decides whether results reach biddingListener or
 * mLoadListener. The inner AdListener gets the SDK callbacks: it marks the ad loaded, reports a
 * price or a cache-loaded event, and passes clicks, shows and closes to mImpressionListener. show
 * displays the ad only after isAdReady confirms a finished load.
 */
package com.hz.ad.sdk.topon.tobid;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.velvovel.crestgain.core.api.CMCAdConst;
import com.velvovel.crestgain.core.api.CMCBidRequestInfoListener;
import com.velvovel.crestgain.core.api.CMCBiddingListener;
import com.velvovel.crestgain.core.api.CMCBiddingResult;
import com.velvovel.crestgain.core.api.CMCInitMediation;
import com.velvovel.crestgain.splashad.unitgroup.api.CustomSplashAdapter;
import com.lanmelor.AppInfoUtils;
import com.windmill.sdk.WindMillAd;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;
import com.windmill.sdk.splash.IWMSplashEyeAd;
import com.windmill.sdk.splash.WMSplashAd;
import com.windmill.sdk.splash.WMSplashAdListener;
import com.windmill.sdk.splash.WMSplashAdRequest;

import java.util.Map;

public class TobidSplashAdapter extends CustomSplashAdapter {
    private static final String Tag = "TobidSplashAdapter";
    public String bidToken = "";
    private Context context;
    private WMSplashAd wmSplash;
    private CMCBiddingListener biddingListener;
    /**
     * When true, load success and failure go to biddingListener instead of mLoadListener; it is
     * set only in startBiddingRequest and never cleared in this class.
     */
    private volatile boolean isC2SBidding = false;
    /**
     * Written by the SDK callback and read by isAdReady, possibly from different threads, hence
     * volatile.
     */
    private volatile boolean isLoaded = false;
    private String placementId = "";


    /**
     * Static synchronized takes the class lock, so load starts from all instances of this adapter
     * run one at a time.
     */
    public static synchronized void loadAd(TobidSplashAdapter adapter) {
        adapter.startLoadAdForSplash();
    }


    private void startLoadAdForSplash() {
        // Reset so that isAdReady reports false until this new load's success callback arrives.
        isLoaded = false;
        WMSplashAdRequest splashAdRequest =
                new WMSplashAdRequest(placementId, AppInfoUtils.getToken(), null);

        // The cast requires the context given to loadCustomNetworkAd to be an Activity; otherwise
        // the ClassCastException is caught in the posted Runnable and reported as a load error.
        wmSplash = new WMSplashAd((Activity) context, splashAdRequest, new AdListener());
        // Loads without displaying; display waits for show().
        wmSplash.loadAdOnly();

    }

    @Override
    public void destory() {
        // The null check makes repeated calls harmless, and clearing the field makes isAdReady
        // false afterwards.
        if (wmSplash != null) {
            wmSplash.destroy();
            wmSplash = null;
        }
    }

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> localMap, Map<String, Object> map1) {
        // Kept in the field for startLoadAdForSplash; the final local lets the anonymous Runnable
        // capture it.
        final Context context1 = this.context = context;
        String appId = CMCInitMediation.getStringFromMap(localMap, "app_id");
        placementId = CMCInitMediation.getStringFromMap(localMap, "slot_id");
        bidToken = CMCInitMediation.getStringFromMap(localMap, "payload");

        // Checked before any SDK work; for example a missing slot_id reports an error with an
        // empty code and nothing is loaded.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(placementId)) {
            onAdLoadError("", "app_id、slot_id could not be null.");
            return;
        }
        // A Throwable from either initialisation or loading becomes a load error, routed like SDK
        // failures.
        postOnMainThread(new Runnable() {
            @Override
            public void run() {
                try {
                    TobidUtil.initSdk(context1, appId);
                    loadAd(TobidSplashAdapter.this);
                } catch (Throwable throwable) {
                    onAdLoadError("", throwable.getMessage());
                }
            }
        });
    }

    /**
     * Routes by the bidding flag; if the chosen listener is null the error is dropped.
     */
    public void onAdLoadError(String errorCode, String errorMsg) {

        if (isC2SBidding) {
            if (biddingListener != null) {
                biddingListener.onC2SBiddingResultWithCache(CMCBiddingResult.fail(errorMsg), null);
            }
        } else {
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError(errorCode, errorMsg);
            }
        }

    }

    @Override
    public void show(Activity activity, ViewGroup container) {
        // Exceptions while showing are printed and reported to the listener as a dismiss.
        try {
            // When the ad is not ready, nothing is shown and no callback fires.
            if (isAdReady()) {
                wmSplash.showAd(container);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (mImpressionListener != null) {
                mImpressionListener.onSplashAdDismiss();
            }
        }

    }


    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> map, Map<String, Object> map1, CMCBiddingListener biddingListener) {
        this.biddingListener = biddingListener;

        // Set before the load starts so the callbacks of this load go to the bidding listener;
        // true is returned before the load's outcome is known.
        isC2SBidding = true;
        loadCustomNetworkAd(context, map, map1);
        return true;
    }

    @Override
    public void getBidRequestInfo(Context context, Map<String, Object> tiantianMap, Map<String, Object> localMap, CMCBidRequestInfoListener biddingListener) {
        // Only logs; the given listener is never called.
        Log.e(getNetworkName(), "not support");

    }

    @Override
    public String getNetworkName() {
        return "Tobid";
    }

    @Override
    public String getNetworkPlacementId() {
        return placementId;
    }

    @Override
    public String getNetworkSDKVersion() {
        return WindMillAd.getVersion();
    }

    @Override
    public boolean isAdReady() {
        // True once the ad object exists and its load has finished successfully.
        return wmSplash != null && isLoaded;
    }

    public class AdListener implements WMSplashAdListener {


        @Override
        public void onSplashAdClicked(AdInfo adInfo) {

            if (mImpressionListener != null) {
                mImpressionListener.onSplashAdClicked();
            }

        }

        @Override
        public void onSplashAdSuccessLoad(String s) {
            // Set before any listener is told, so isAdReady is already true when they react.
            isLoaded = true;
            if (isC2SBidding && wmSplash != null) {
                // Used when no valid cache entry has a placement id equal to s; if several match,
                // the last one's eCPM wins. The string is parsed as a double and reported in RMB
                // cents, e.g. "35.5" becomes 35.5, with the current millisecond time passed as a
                // string.
                String price = "10";

                if (wmSplash.checkValidAdCaches() != null && !wmSplash.checkValidAdCaches().isEmpty()) {
                    for (AdInfo adInfo : wmSplash.checkValidAdCaches()) {
                        if (adInfo.getPlacementId().equals(s)) {
                            price = adInfo.geteCPM();
                        }
                    }
                }
                biddingListener.onC2SBiddingResultWithCache(CMCBiddingResult.success(Double.parseDouble(price),
                        System.currentTimeMillis() + "", new TobidBiddingNotice(null),
                        CMCAdConst.CURRENCY.RMB_CENT), null);
                // Returning here keeps a bidding load from also reporting onAdCacheLoaded to
                // mLoadListener.
                return;
            }
            if (mLoadListener != null) {
                mLoadListener.onAdCacheLoaded();
            }


        }

        @Override
        public void onSplashAdSuccessPresent(AdInfo adInfo) {
            if (mImpressionListener != null) {
                mImpressionListener.onSplashAdShow();
            }

        }

        @Override
        public void onSplashClosed(AdInfo adInfo, IWMSplashEyeAd iwmSplashEyeAd) {
            if (mImpressionListener != null) {
                mImpressionListener.onSplashAdDismiss();
            }
        }

        @Override
        public void onSplashAdFailToLoad(WindMillError splashErrorCode, String s) {
            // The SDK's numeric error code is passed on as a string.
            onAdLoadError(String.valueOf(splashErrorCode.getErrorCode()), splashErrorCode.getMessage());
        }
    }


}
