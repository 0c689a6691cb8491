package com.velvovel.crestgain.network.sigmob;

import android.content.Context;
import android.text.TextUtils;

import com.sigmob.windad.WindAdOptions;
import com.sigmob.windad.WindAds;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAd;
import com.velvovel.crestgain.core.api.BaseAd;
import com.velvovel.crestgain.core.api.CMCAdConst;
import com.velvovel.crestgain.core.api.CMCBidRequestInfoListener;
import com.velvovel.crestgain.core.api.CMCBiddingListener;
import com.velvovel.crestgain.core.api.CMCBiddingResult;
import com.velvovel.crestgain.core.api.CMCCustomLoadListener;
import com.velvovel.crestgain.core.api.CMCInitMediation;
import com.velvovel.crestgain.core.api.MediationInitCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Starts the Sigmob SDK once with the app id and key of the server extras, and turns Sigmob load
 * results into mediation load or bidding results.
 */
public class SigmobCMCInitManager extends CMCInitMediation {

    private static final SigmobCMCInitManager INSTANCE = new SigmobCMCInitManager();

    private boolean initialized;

    public static SigmobCMCInitManager getInstance() {
        return INSTANCE;
    }

    @Override
    public synchronized void initSDK(Context context, Map<String, Object> serverExtra, MediationInitCallback callback) {
        if (!initialized) {
            String appId = getStringFromMap(serverExtra, "app_id");
            String appKey = getStringFromMap(serverExtra, "app_key");
            if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
                if (callback != null) {
                    callback.onFail("sigmob app_id or app_key is empty");
                }
                return;
            }
            initialized = WindAds.sharedAds().startWithOptions(context, new WindAdOptions(appId, appKey));
        }
        if (callback != null) {
            if (initialized) {
                callback.onSuccess();
            } else {
                callback.onFail("sigmob init failed");
            }
        }
    }

    /** Sigmob bids client-side here, so there is no request info to hand to the server. */
    public void getBidRequestInfo(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, CMCBidRequestInfoListener listener) {
        if (listener != null) {
            listener.onSuccess(new HashMap<String, Object>());
        }
    }

    @Override
    public String getNetworkName() {
        return "Sigmob";
    }

    @Override
    public String getNetworkVersion() {
        return WindAds.getVersion();
    }

    /** A failed load is a lost bid while bidding, else a load error. */
    public static void onAdLoadError(String code, String message, boolean bidding, CMCBiddingListener biddingListener, CMCCustomLoadListener loadListener) {
        if (bidding) {
            if (biddingListener != null) {
                biddingListener.onC2SBiddingResultWithCache(CMCBiddingResult.fail(message), null);
            }
        } else if (loadListener != null) {
            loadListener.onAdLoadError(code, message);
        }
    }

    /** Reports the loaded ad's price (Sigmob gives cents) as a won bid in RMB cents. */
    public static void onC2SBiddingResultWithCache(String price, String placementId, CMCBiddingListener biddingListener, WindNewInterstitialAd ad, BaseAd baseAd) {
        if (biddingListener == null) {
            return;
        }
        double ecpm = 0;
        try {
            ecpm = Double.parseDouble(price);
        } catch (Exception e) {
            // a missing price bids 0
        }
        biddingListener.onC2SBiddingResultWithCache(
                CMCBiddingResult.success(ecpm, placementId + "_" + System.currentTimeMillis(), null, CMCAdConst.CURRENCY.RMB_CENT),
                baseAd);
    }

    public static int getEcpmInt(WindNewInterstitialAd ad) {
        try {
            return Integer.parseInt(ad.getEcpm());
        } catch (Exception e) {
            return 0;
        }
    }
}
