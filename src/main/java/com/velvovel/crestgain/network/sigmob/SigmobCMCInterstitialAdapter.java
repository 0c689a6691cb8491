/*
 * Connects Sigmob's new interstitial SDK to the mediation layer's custom interstitial contract. A
 * load reads the app id, app key, placement id, payload and bid floor from the server map, and
 * rejects a missing id or key. It then initializes the SDK on the main thread and, once that
 * succeeds, builds the ad and starts loading it. Load, show, click and close events come back
 * through SigmobCMCInterstitialAdapter$2, which reads this adapter's state through the static
 * accessors below. The bidding flag selects the bidding load path, the bidding result path in the
 * callbacks, and whether show sets the eCPM.
 */
package com.velvovel.crestgain.network.sigmob;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.velvovel.crestgain.core.api.CMCBidRequestInfoListener;
import com.velvovel.crestgain.core.api.CMCBiddingListener;
import com.velvovel.crestgain.core.api.CMCCustomLoadListener;
import com.velvovel.crestgain.core.api.CMCInitMediation;
import com.velvovel.crestgain.core.api.MediationInitCallback;
import com.velvovel.crestgain.interstitial.unitgroup.api.CustomInterstitialAdapter;
import com.velvovel.crestgain.interstitial.unitgroup.api.CustomInterstitialEventListener;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAd;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAdRequest;

import java.util.HashMap;
import java.util.Map;

public class SigmobCMCInterstitialAdapter extends CustomInterstitialAdapter {


    private WindNewInterstitialAdRequest adRequest;
    /**
     * Starts empty and is overwritten by every bid info request and every load; callbacks that
     * carry another placement id are ignored.
     */
    private String placementId = "";
    private final static String TAG = "SigmobCMCInterstitialAdapter";
    private WindNewInterstitialAd interstitialAd;
    /**
     * Volatile because it is set by the caller and read again later, inside the task posted to the
     * main thread and inside SDK callbacks.
     */
    private volatile boolean bidding;
    /**
     * A server-supplied payload; when it is not empty and the adapter is not bidding, the ad is
     * loaded with it.
     */
    public String payload;

    /**
     * Only values above zero reach the SDK, and they are scaled by 100 first.
     */
    private double bidFloor;

    /**
     * Drops the request, then destroys and clears the ad, so isAdReady returns false afterwards.
     */
    @Override
    public void destory() {
        if (adRequest != null) {
            adRequest = null;
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
    }

    @Override
    public boolean isAdReady() {
        if (interstitialAd != null) {
            return interstitialAd.isReady();
        }
        return false;
    }

    @Override
    public void getBidRequestInfo(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, CMCBidRequestInfoListener listener) {
        placementId = CMCInitMediation.getStringFromMap(serverExtra,"placement_id");
        SigmobCMCInitManager.getInstance().getBidRequestInfo(context, serverExtra, localExtra, listener);
    }

    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, CMCBiddingListener listener) {
        // The flag must be set before the load so that loadInterstitialAd takes the bidding
        // branch; the result arrives later through the load callback.
        bidding = true;
        loadCustomNetworkAd(context, serverExtra, localExtra);
        return true;
    }

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {

        final String app_id = CMCInitMediation.getStringFromMap(serverExtra,"app_id");
        final String app_key = CMCInitMediation.getStringFromMap(serverExtra,"app_key");
        placementId = CMCInitMediation.getStringFromMap(serverExtra,"placement_id");
        payload = CMCInitMediation.getStringFromMap(serverExtra,"payload");
        bidFloor = CMCInitMediation.getDoubleFromMap(serverExtra, "bid_floor");

        // All three ids are required; the payload and bid floor are optional.
        if (TextUtils.isEmpty(app_id) || TextUtils.isEmpty(app_key) || TextUtils.isEmpty(placementId)) {

            reportLoadError("","app_id\u3001app_key\u3001placement_id could not be null.");

            return;
        }

        // SDK initialization and the ad load run inside a task posted to the main thread, and
        // failures are reported through reportLoadError instead of being thrown to the caller.
        postOnMainThread(new Runnable() {
            @Override
            public void run() {
                try {
                SigmobCMCInitManager.getInstance().initSDK(context, serverExtra, new MediationInitCallback() {

                    @Override
                    public void onSuccess() {
                        loadInterstitialAd();
                    }

                    @Override
                    public void onFail(String message) {
                        reportLoadError("", message);

                    }

                });
            } catch (Throwable e) {
                // Any throwable raised while starting initialization is reported as a load error
                // with an empty code.
                reportLoadError("", e.getMessage());
            }
            }
        });

    }

    private void loadInterstitialAd() {
        // Each load creates a new request and ad object to replace the old ones, and each gets its
        // own listener bound to this adapter.
        adRequest = new WindNewInterstitialAdRequest(placementId, "", null);
        interstitialAd = new WindNewInterstitialAd(adRequest);
        interstitialAd.setWindNewInterstitialAdListener(new SigmobCMCInterstitialAdapter$2(this));

        if (bidding && interstitialAd != null) {
            interstitialAd.setCurrency("USD");
            if (bidFloor > 0.0d) {
                // The floor is sent in hundredths of the currency unit, truncated: 1.25 becomes
                // 125, and 0.999 becomes 99.
                interstitialAd.setBidFloor((int) (bidFloor * 100));
            }
            interstitialAd.loadAd();
        } else {
            // Outside bidding, a non-empty payload is passed to loadAd; without one, the plain
            // load is used.
            if (!TextUtils.isEmpty(payload)) {
                interstitialAd.loadAd(payload);
            } else {
                interstitialAd.loadAd();
            }
        }
    }

    private void reportLoadError(String code, String message){
        SigmobCMCInitManager.onAdLoadError(code, message, bidding, mBiddingListener, mLoadListener);
    }

    // Accessors used by the listener class.
    public static void forwardLoadError(SigmobCMCInterstitialAdapter adapter, String code, String message) {
        adapter.reportLoadError(code, message);
    }

    /**
     * Performs the same steps as loadInterstitialAd on the given adapter, writing its request, ad
     * and listener fields directly.
     */
    public static void startAdLoad(SigmobCMCInterstitialAdapter adapter) {
        adapter.adRequest = new WindNewInterstitialAdRequest(adapter.placementId, "", null);
        adapter.interstitialAd = new WindNewInterstitialAd(adapter.adRequest);
        adapter.interstitialAd.setWindNewInterstitialAdListener(new SigmobCMCInterstitialAdapter$2(adapter));

        if (adapter.bidding && adapter.interstitialAd != null) {
            adapter.interstitialAd.setCurrency("USD");
            if (adapter.bidFloor > 0.0d) {
                adapter.interstitialAd.setBidFloor((int) (adapter.bidFloor * 100));
            }
            adapter.interstitialAd.loadAd();
        } else {
            if (!TextUtils.isEmpty(adapter.payload)) {
                adapter.interstitialAd.loadAd(adapter.payload);
            } else {
                adapter.interstitialAd.loadAd();
            }
        }
    }

    public static String getPlacementId(SigmobCMCInterstitialAdapter adapter) {
        return adapter.placementId;
    }

    public static boolean isBidding(SigmobCMCInterstitialAdapter adapter) {
        return adapter.bidding;
    }

    public static WindNewInterstitialAd getInterstitialAd(SigmobCMCInterstitialAdapter adapter) {
        return adapter.interstitialAd;
    }

    public static CMCCustomLoadListener getLoadListener(SigmobCMCInterstitialAdapter adapter) {
        return adapter.mLoadListener;
    }

    /**
     * Returns the same listener as getLoadListener.
     */
    public static CMCCustomLoadListener getLoadCallback(SigmobCMCInterstitialAdapter adapter) {
        return adapter.mLoadListener;
    }

    /**
     * Every show, video-start, click, close and show-error getter returns the same impression
     * listener; the callback class null-checks through one getter and calls through another.
     */
    public static CustomInterstitialEventListener getShowListener(SigmobCMCInterstitialAdapter adapter) {
        return adapter.mImpressListener;
    }

    public static CustomInterstitialEventListener getShowEventListener(SigmobCMCInterstitialAdapter adapter) {
        return adapter.mImpressListener;
    }

    public static CustomInterstitialEventListener getVideoStartListener(SigmobCMCInterstitialAdapter adapter) {
        return adapter.mImpressListener;
    }

    public static CustomInterstitialEventListener getClickListener(SigmobCMCInterstitialAdapter adapter) {
        return adapter.mImpressListener;
    }

    public static CustomInterstitialEventListener getClickEventListener(SigmobCMCInterstitialAdapter adapter) {
        return adapter.mImpressListener;
    }

    public static CustomInterstitialEventListener getCloseCheckListener(SigmobCMCInterstitialAdapter adapter) {
        return adapter.mImpressListener;
    }

    public static CustomInterstitialEventListener getCloseListener(SigmobCMCInterstitialAdapter adapter) {
        return adapter.mImpressListener;
    }

    public static CustomInterstitialEventListener getShowErrorCheckListener(SigmobCMCInterstitialAdapter adapter) {
        return adapter.mImpressListener;
    }

    public static CustomInterstitialEventListener getShowErrorListener(SigmobCMCInterstitialAdapter adapter) {
        return adapter.mImpressListener;
    }


    @Override
    public String getNetworkName() {
        return SigmobCMCInitManager.getInstance().getNetworkName();
    }

    @Override
    public String getNetworkSDKVersion() {
        return SigmobCMCInitManager.getInstance().getNetworkVersion();
    }
    @Override
    public String getNetworkPlacementId() {
        // The last placement id read from server data, or an empty string if none has been read
        // yet.
        return placementId;
    }

    @Override
    public void show(Activity activity) {
        try {
            if (isAdReady()) {
                // In bidding mode, the ad's eCPM is converted to an int by the init manager and
                // set through setBidEcpm before the ad is shown.
                if(bidding){
                    interstitialAd.setBidEcpm(SigmobCMCInitManager.getEcpmInt(interstitialAd));
                }
                // Reached only when the SDK reports the ad ready; an empty options map is passed.
                interstitialAd.show(new HashMap<String, String>(1));
            }
        } catch (Exception e) {
            // Exceptions from showing are only printed, so this method gives its caller no failure
            // callback.
            e.printStackTrace();
        }
    }

}
