/*
 * Adapts the Dream interstitial SDK to the CMC mediation framework's client-side bidding.
 * startBiddingRequest reads appId and codeId from the server extras and posts message 1002 to a
 * main-looper handler. That handler initializes the SDK and, once init finishes, posts 1001 to run
 * startBid on the main thread. startBid requests an interstitial, and its load callback stores the
 * ad, turns its eCPM into an RMB bid price and reports success to the bidding and load listeners.
 * The cached callback sets isReady, and show and isAdReady depend on the fields that these two
 * callbacks fill.
 */
package com.hz.ad.sdk.topon.cx;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;

import com.velvovel.crestgain.core.api.CMCAdConst;
import com.velvovel.crestgain.core.api.CMCBiddingListener;
import com.velvovel.crestgain.core.api.CMCBiddingNotice;
import com.velvovel.crestgain.core.api.CMCBiddingResult;
import com.velvovel.crestgain.interstitial.unitgroup.api.CustomInterstitialAdapter;
import com.dream.main.DreamInfoFactory;
import com.dream.main.DreamInfoInit;
import com.dream.main.DreamInfoNative;
import com.dream.main.info.DreamInfoAD;
import com.dream.main.info.DreamInfoInterstitialAd;
import com.lanmelor.HzLogger;

import java.math.BigDecimal;
import java.util.Map;
import java.util.UUID;

public class DreamInterstitialAdapter extends CustomInterstitialAdapter {
    private static final String TAG = "DreamInterstitialAdap";

    /**
     * Overwritten on each bid request; appId is passed to SDK init and codeId to the ad request.
     */
    public String appId;
    public String codeId;
    public DreamInfoNative chaPingmgMobiNative;
    /**
     * Set only by onInterstitialCached and never reset here, so once a cached ad is reported it
     * stays true for this adapter instance.
     */
    public boolean isReady = false;
    /**
     * Filled by onInterstitialADLoad; show calls it directly with no null check.
     */
    public DreamInfoInterstitialAd dreamInfoInterstitialAd;

    // 1002 initializes the SDK, which then posts 1001 to start the bid
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1001) {
                // msg.obj is the {context, biddingListener} array built in startBiddingRequest,
                // and the 1001 message reuses that same array.
                Object[] messageObj = (Object[]) msg.obj;
                startBid((Context) messageObj[0], (CMCBiddingListener) messageObj[1]);
            } else if (msg.what == 1002) {
                Object[] messageObj = (Object[]) msg.obj;
                DreamInfoInit.getInstance().setENABLE_LOGCAT(true);
                // Initialization is asynchronous, so the bid is started from onFinish rather than
                // right after this call.
                DreamInfoInit.getInstance().initSDK(((Context) messageObj[0]), appId, "123456", new DreamInfoNative.DreamInitCallBack() {
                    @Override
                    public void onFinish() {
                        Log.d(TAG, "onFinish: ");
                        Message message = new Message();
                        message.obj = messageObj;
                        message.what = 1001;
                        // Posting through the main-looper handler, instead of calling startBid
                        // directly, keeps the bid on the main thread whatever thread onFinish runs
                        // on.
                        handler.sendMessage(message);
                    }
                });
            }
        }
    };


    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtras, Map<String, Object> localExtras) {
    }

   public void startBid(Context context, CMCBiddingListener cmcBiddingListener){
        // A new SDK native object is created for every bid and kept in the field.
        chaPingmgMobiNative = DreamInfoFactory.get().createDreamAdNative();
        DreamInfoAD build = new DreamInfoAD.Builder()
                .setView(null)
                .setCodeId(codeId)
                .build();
        chaPingmgMobiNative.onCreateInterstitial(context, build, new DreamInfoNative.DreamInterstitialADListener() {
            @Override
            public void onADClicked() {
                Log.d(TAG, "onADClicked: ");
                if (mImpressListener != null) {
                    mImpressListener.onInterstitialAdClicked();
                }
            }

            @Override
            public void onADClosed() {
                Log.d(TAG, "onADClosed: ");
                if (mImpressListener != null) {
                    mImpressListener.onInterstitialAdClose();
                }
            }

            @Override
            public void onAdError(String error) {
                Log.d(TAG, "onAdError: " + error);
                // A load error fails the bid with the SDK's message and also reports a load error
                // to the load listener.
                if (cmcBiddingListener != null) {
                    cmcBiddingListener.onC2SBiddingResultWithCache(CMCBiddingResult.fail(error), null);
                }
                if (mLoadListener != null) {
                    mLoadListener.onAdLoadError("werterter", error);
                }
            }

            @Override
            public void onAdShow() {
                Log.d(TAG, "onAdShow: ");
                if (mImpressListener != null) {
                    mImpressListener.onInterstitialAdShow();
                }
            }

            @Override
            public void onInterstitialADLoad(DreamInfoInterstitialAd adInfo) {
                Log.d(TAG, "onInterstitialADLoad: ");
                dreamInfoInterstitialAd = adInfo;
                // The random UUID is the token that identifies this bid result.
                String uuid = UUID.randomUUID().toString();
                DreamSDKBiddingNotice dreamSDKBiddingNotice = new DreamSDKBiddingNotice(context);
                if (cmcBiddingListener!=null){
                    double price = 0;
                    try {
                        // eCPM divided by 100 and rounded half-down to 4 places, so an eCPM of
                        // 12345 gives 123.4500. If parsing fails, the stack trace is printed and
                        // the price stays 0, which is still reported as a success.
                        price = new BigDecimal(String.valueOf(adInfo.getEcpm())).divide(new BigDecimal(100)).setScale(4, BigDecimal.ROUND_HALF_DOWN).doubleValue();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // The bid is reported as soon as the ad loads, before onInterstitialCached,
                    // and carries no cached ad object.
                    cmcBiddingListener.onC2SBiddingResultWithCache(CMCBiddingResult.success(price, uuid, dreamSDKBiddingNotice, CMCAdConst.CURRENCY.RMB), null);
                }
                if (mLoadListener != null) {
                    mLoadListener.onAdCacheLoaded();
                }
            }

            @Override
            public void onInterstitialCached() {
                Log.d(TAG, "onInterstitialCached: ");
                // isAdReady returns this flag.
                isReady = true;
            }

            @Override
            public void onADExposure() {
                Log.d(TAG, "onADExposure: ");
            }
        });
   }

    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> serviceExtras, Map<String, Object> localExtras, CMCBiddingListener biddingListener) {
        try {
            // String concatenation turns a missing key into the text "null" instead of throwing.
            appId = "" + serviceExtras.get("appId");
            codeId = "" + serviceExtras.get("codeId");
            HzLogger.error2(TAG, "appId:" + appId + "===codeId:" + codeId);
            Message message = new Message();
            message.what = 1002;
            message.obj = new Object[]{context, biddingListener};
            // Hands the work to the main-thread handler, so the bid outcome arrives later through
            // biddingListener.
            handler.sendMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
            if (null != biddingListener) {
                biddingListener.onC2SBiddingResultWithCache(CMCBiddingResult.fail(e.getLocalizedMessage()), null);
            }
        }
        // Returns true whether posting succeeded or not; failures are reported to biddingListener
        // in the catch block.
        return true;
    }

    @Override
    public boolean isAdReady() {
        return isReady;
    }

    @Override
    public void destory() {

    }

    /**
     * Notice attached to a successful bid result. Win and loss only log the prices, and display
     * notifications are ignored.
     */
    public class DreamSDKBiddingNotice implements CMCBiddingNotice {
        public Context context;


        @Override
        public void notifyBidDisplay(boolean b, double v) {

        }

        @Override
        public void notifyBidLoss(String winnerPlacementId, double lossPrice, Map<String, Object> ext) {
            Log.d(TAG, "notifyBidLoss: " + winnerPlacementId);
            Log.d(TAG, "notifyBidLoss: v:" + lossPrice);
        }

        @Override
        public void notifyBidWin(double myPrice, double otherPrice, Map<String, Object> ext) {
            Log.d(TAG, "notifyBidWin: v:" + myPrice);
            Log.d(TAG, "notifyBidWin: v1:"+otherPrice);
        }

        @Override
        public CMCAdConst.CURRENCY getNoticePriceCurrency() {
            return null;
        }

        public DreamSDKBiddingNotice(Context context) {
            this.context = context;

        }

    }

    @Override
    public void show(Activity activity) {
        // Shows the ad stored by onInterstitialADLoad.
        dreamInfoInterstitialAd.show(activity);
    }

    @Override
    public String getNetworkName() {
        return null;
    }

    @Override
    public String getNetworkSDKVersion() {
        return null;
    }

    @Override
    public String getNetworkPlacementId() {
        return null;
    }


}
