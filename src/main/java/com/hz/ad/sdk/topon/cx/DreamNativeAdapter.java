/*
 * Adapts the Dream feed SDK to the CMC mediation framework's client-side bidding as a native
 * express ad. startBiddingRequest stores appId and codeId and posts message 1002 to a main-looper
 * handler, which initializes the SDK and then posts 1001 to run startBid. startBid requests a
 * batch of feed ads and wraps the first ad of a non-empty batch in a DreamNativaAd, whose
 * constructor renders the ad and registers its interaction listener. The bid is reported only when
 * rendering succeeds, priced from the first ad's eCPM and carrying the wrapper as its cached ad.
 * Load errors, empty batches and render failures each report a failed bid to both listeners, and
 * the list, dreamNativaAd and atBiddingListener fields carry state from startBid to those render
 * callbacks.
 */
package com.hz.ad.sdk.topon.cx;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.velvovel.crestgain.core.api.CMCAdConst;
import com.velvovel.crestgain.core.api.CMCBiddingListener;
import com.velvovel.crestgain.core.api.CMCBiddingNotice;
import com.velvovel.crestgain.core.api.CMCBiddingResult;
import com.velvovel.crestgain.nativead.unitgroup.api.CustomNativeAd;
import com.velvovel.crestgain.nativead.unitgroup.api.CustomNativeAdapter;
import com.dream.main.DreamInfoFactory;
import com.dream.main.DreamInfoInit;
import com.dream.main.DreamInfoNative;
import com.dream.main.info.DreamAdInteractionListener;
import com.dream.main.info.DreamInfoAD;
import com.dream.main.info.DreamInfoFeedAd;
import com.lanmelor.HzLogger;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class DreamNativeAdapter extends CustomNativeAdapter {

    public String appId;
    public String codeId;
    private DreamNativaAd dreamNativaAd;
    /**
     * Saved by startBid so that the render callbacks in DreamNativaAd can report the bid result
     * later.
     */
    private CMCBiddingListener atBiddingListener;
    private static final String TAG = "DreamNativeAdap";
    // 1002 initializes the SDK, which then posts 1001 to start the bid
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1001) {
                Object[] messageObj = (Object[]) msg.obj;
                startBid((Context) messageObj[0], (CMCBiddingListener) messageObj[1]);
            } else if (msg.what == 1002) {
                Object[] messageObj = (Object[]) msg.obj;
                DreamInfoInit.getInstance().setENABLE_LOGCAT(true);
                // Initialization is asynchronous; the 1001 message posted from onFinish reuses the
                // same {context, listener} array.
                DreamInfoInit.getInstance().initSDK(((Context) messageObj[0]), appId, "123456", new DreamInfoNative.DreamInitCallBack() {
                    @Override
                    public void onFinish() {
                        Log.d(TAG, "onFinish: ");
                        Message message = new Message();
                        message.obj = messageObj;
                        message.what = 1001;
                        handler.sendMessage(message);
                    }
                });
            }
        }
    };

    /**
     * The whole batch from the last non-empty feed load; the render callbacks read element 0 for
     * the notice and the price.
     */
    public List<DreamInfoFeedAd> list;

   public void startBid(Context context, CMCBiddingListener cmcBiddingListener){
       this.atBiddingListener = cmcBiddingListener;
       DreamInfoNative chaPingmgMobiNative = DreamInfoFactory.get().createDreamAdNative();
       // Asks for 5 ads at width 1080, but only the first ad of the returned batch is wrapped and
       // bid.
       DreamInfoAD build = new DreamInfoAD.Builder()
               .setWidth(1080)
               .setCodeId(codeId)
               .setAdCount(5)
               .setView(null).build();
       chaPingmgMobiNative.onCreateFeed(context, build, new DreamInfoNative.DreamFeedAdListener() {
           @Override
           public void onError(int i, String s) {
               Log.d(TAG, "onError: ");
               if (null != cmcBiddingListener) {
                   cmcBiddingListener.onC2SBiddingResultWithCache(CMCBiddingResult.fail(s), null);
               }
               if (mLoadListener != null) {
                   // The SDK's numeric error code is passed as a string code for the load error.
                   mLoadListener.onAdLoadError("" + i, s);
               }
           }

           @Override
           public void onMgAdFeedLoad(List<DreamInfoFeedAd> list) {
                // A null or empty batch is reported as a failure to both the bidding listener and
                // the load listener.
                if (list != null && list.size() != 0) {
                    Log.d(TAG, "onMgAdFeedLoad: onMgAdFeedLoad:" + list.size());
                    DreamNativeAdapter.this.list = list;
                    // Building the wrapper starts rendering. Nothing goes to the bidding listener
                    // here, because the result comes from the render callbacks.
                    dreamNativaAd = new DreamNativaAd(list.get(0), context);
                } else {
                    if (null != cmcBiddingListener) {
                        cmcBiddingListener.onC2SBiddingResultWithCache(CMCBiddingResult.fail("no ad"), null);
                    }
                    if (mLoadListener != null) {
                        mLoadListener.onAdLoadError("", "no ad");
                    }
                }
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
            handler.sendMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
            if (null != biddingListener) {
                biddingListener.onC2SBiddingResultWithCache(CMCBiddingResult.fail(e.getLocalizedMessage()), null);
            }
        }

        // Returns true whether posting succeeded or not; failures go to biddingListener in the
        // catch block.
        return true;
    }

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtras, Map<String, Object> localExtras) {
        // Only logs, because ads are loaded through the bidding path in startBid.
        HzLogger.error2(TAG, "loadCustomNetworkAd:=========");
    }

    @Override
    public void destory() {

    }

    @Override
    public String getNetworkName() {
        return "CX";
    }

    @Override
    public String getNetworkSDKVersion() {
        // Read from the SDK's static init instance.
        return DreamInfoInit.mcInit.getSDKVersion();
    }

    @Override
    public String getNetworkPlacementId() {
        // The codeId stored by the most recent bid request.
        return codeId;
    }

    /**
     * Notice attached to a successful bid. Win and loss only log, display is ignored, and none of
     * these methods read the stored feed ad.
     */
    public class DreamSDKBiddingNotice implements CMCBiddingNotice {
        public Context context;
        public DreamInfoFeedAd dreamInfoFeedAd;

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

        /**
         * The two-argument constructor is the one used by onRenderSuccess; the context-only one is
         * not called in this file.
         */
        public DreamSDKBiddingNotice(DreamInfoFeedAd dreamInfoFeedAd, Context context) {
            this.dreamInfoFeedAd = dreamInfoFeedAd;
            this.context = context;

        }

        public DreamSDKBiddingNotice(Context context) {
            this.context = context;
        }

    }

    /**
     * Mediation-facing wrapper around one feed ad; as an express ad, its whole view comes from the
     * SDK.
     */
    public class DreamNativaAd extends CustomNativeAd {
        public DreamInfoFeedAd dreamInfoFeedAd;
        public Context context;

        public DreamNativaAd(DreamInfoFeedAd mgAdFeedAd, Context context) {
            this.dreamInfoFeedAd = mgAdFeedAd;
            this.context = context;
            mgAdFeedAd.render();
            mgAdFeedAd.setMgInteractionListener(new DreamAdInteractionListener() {
                @Override
                public void onRenderSuccess() {
                    String uuid = UUID.randomUUID().toString();
                    // Uses element 0 of the stored list, which is the ad this wrapper was built
                    // from when it came from the latest load.
                    DreamSDKBiddingNotice dreamSDKBiddingNotice = new DreamSDKBiddingNotice(DreamNativeAdapter.this.list.get(0), context);
                    if (atBiddingListener != null) {
                        double price = 0;
                        try {
                            // The price is eCPM divided by 100, rounded half-down to 4 places, so
                            // 9999 becomes 99.9900. A parse failure leaves 0 and is still reported
                            // as a success.
                            price = new BigDecimal(String.valueOf(DreamNativeAdapter.this.list.get(0).getECPM())).divide(new BigDecimal(100)).setScale(4, BigDecimal.ROUND_HALF_DOWN).doubleValue();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Unlike the failure paths, the success result carries the wrapper as its
                        // cached ad, and the same wrapper goes to onAdCacheLoaded.
                        atBiddingListener.onC2SBiddingResultWithCache(CMCBiddingResult.success(price, uuid, dreamSDKBiddingNotice, CMCAdConst.CURRENCY.RMB), dreamNativaAd);
                    }
                    if (null != DreamNativeAdapter.this.mLoadListener) {
                        DreamNativeAdapter.this.mLoadListener.onAdCacheLoaded(dreamNativaAd);
                    }
                }

                @Override
                public void onRenderFail(String message) {
                    if (atBiddingListener != null) {
                        atBiddingListener.onC2SBiddingResultWithCache(CMCBiddingResult.fail(message), null);
                    }
                    if (null != DreamNativeAdapter.this.mLoadListener) {
                        // The render failure message is used as both the error code and the
                        // description.
                        DreamNativeAdapter.this.mLoadListener.onAdLoadError(message, message);
                    }
                }

                @Override
                public void onAdShow() {
                    // SDK show, click and dislike events are forwarded to the matching
                    // notifications inherited from CustomNativeAd.
                    notifyAdImpression();
                }

                @Override
                public void onDownloadTipsDialogShow() {

                }

                @Override
                public void onClicked() {
                    notifyAdClicked();
                }

                @Override
                public void onDownloadTipsDialogDismiss() {

                }

                @Override
                public void onDislikeClicked() {
                    notifyAdDislikeClick();
                }

                @Override
                public void onClose() {
                    // Closing is reported to the mediation the same way as a dislike click.
                    notifyAdDislikeClick();
                }
            });
        }

        @Override
        public boolean isNativeExpress() {
            // Declares the ad as express, which matches getAdMediaView returning the SDK-rendered
            // feed view.
            return true;
        }

        @Override
        public View getAdMediaView(Object... objects) {
            // Asks the SDK for the feed view, using the context given at construction.
            return dreamInfoFeedAd.getFeedView(context);
        }
    }

}
