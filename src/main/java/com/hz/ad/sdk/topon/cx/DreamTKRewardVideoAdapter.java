/*
 * Adapts the Dream SDK's rewarded video to the CMC custom-network interface, so that it can join
 * client-side bidding. A bidding request saves the app and code ids, then posts a message to a
 * main-thread Handler. That message initializes the SDK, and the init callback posts a second
 * message that loads the ad. The load listener reports the price to the bidding listener and
 * forwards load, play, click, close and reward events to the inherited load and impression
 * listeners. The loaded ad object and the ready flag are kept on the adapter for isAdReady and
 * show.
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
import com.velvovel.crestgain.rewardvideo.unitgroup.api.CustomRewardVideoAdapter;
import com.dream.main.DreamInfoFactory;
import com.dream.main.DreamInfoInit;
import com.dream.main.DreamInfoNative;
import com.dream.main.info.DreamInfoAD;
import com.dream.main.info.DreamInfoInterstitialAd;
import com.lanmelor.HzLogger;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class DreamTKRewardVideoAdapter  extends CustomRewardVideoAdapter{
    private static final String TAG = "DreamTKRewardVideoAdap";
    /**
     * Set in onRewardVideoAdLoad; show() calls it directly, so show() depends on a load having
     * succeeded first.
     */
    public DreamInfoInterstitialAd dreamInfoInterstitialAd;
    /**
     * Becomes true only when the SDK reports the video cached, and no method here sets it back to
     * false.
     */
    public boolean isReady=false;

    /**
     * appId and codeId are written in startBiddingRequest and read later on the handler thread,
     * during SDK init and the ad request.
     */
    public String appId;
    public String codeId;

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtras, Map<String, Object> localExtras) {

    }

    @Override
    public String getNetworkName() {
        return null;
    }

    @Override
    public String getNetworkPlacementId() {
        return null;
    }

    @Override
    public String getNetworkSDKVersion() {
        return null;
    }

    @Override
    public void destory() {

    }

    @Override
    public boolean isAdReady() {
        return isReady;
    }

    @Override
    public void show(Activity activity) {
        dreamInfoInterstitialAd.show(activity);
    }


    /**
     * Bound to the main looper, so SDK init and the ad request run on the UI thread whatever
     * thread asks for the bid. Message 1002 initializes the SDK and message 1001 starts the load,
     * and both carry an Object[] of {Context, CMCBiddingListener}.
     */
    public Handler handler=new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what==1001){
                Object[] obj=(Object[])msg.obj;
                startBid((Context)obj[0],(CMCBiddingListener)obj[1]);
            }else if (msg.what==1002){
                Object[] obj=(Object[])msg.obj;
                DreamInfoInit.getInstance().setENABLE_LOGCAT(true);
                // The init callback posts 1001 with the same array it received, so startBid gets
                // the caller's original context and listener once init has finished.
                DreamInfoInit.getInstance().initSDK((Context)obj[0],appId,"123456", new DreamInfoNative.DreamInitCallBack() {
                    @Override
                    public void onFinish() {
                        Log.d(TAG, "onFinish: ");
                        Message message=new Message();
                        message.obj=obj;
                        message.what=1001;
                        handler.sendMessage(message);
                    }
                });
            }
        }
    };
    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtras, Map<String, Object> localExtras, CMCBiddingListener listener) {

        try{
            // String concatenation turns a missing key into the text "null" rather than throwing,
            // so the catch below does not see absent ids.
            appId=serverExtras.get("appId")+"";
            codeId=serverExtras.get("codeId")+"";
            HzLogger.error2(TAG,"appId:"+appId+"===codeId:"+codeId);
            Message message=new Message();
            message.what=1002;
            Object[] objs=new Object[]{context,listener};
            message.obj=objs;
            // Posting returns at once, and the bid outcome reaches the listener later, from an SDK
            // callback.
            handler.sendMessage(message);

        }catch (Exception e){
            e.printStackTrace();
            // A failure is reported here only if reading the extras or posting the message throws.
            if (listener != null) listener.onC2SBiddingResultWithCache(CMCBiddingResult.fail(e.getLocalizedMessage()), null);
        }
        // Returns true on both paths, because success or failure is signalled through the listener
        // and not through this value.
        return true;
    }

    /**
     * Runs on the main thread after SDK init and requests one rewarded video for codeId. Every
     * callback of this load closes over the given context and listener.
     */
    public void startBid(Context context, CMCBiddingListener listener){

        // The reward count and name are passed to the SDK inside the ad request.
        Map<String,Object> reward=new HashMap<>();
        reward.put("count",10000);
        reward.put("name","欢乐豆");

        DreamInfoFactory.get().createDreamAdNative().onCreateRewardVideo(context,new DreamInfoAD.Builder()
                .setCodeId(codeId)
                .setReward(reward) // 激励类型广告 设置激励信息
                .setView(null)
                .build(), new DreamInfoNative.DreamRewardVideoAdListener() {
            // Each call to startBid creates a new listener, so this flag allows one onReward per
            // load. A load fires it at most once, even when both onVideoComplete and onReward
            // arrive.
            private boolean rewardSent = false;

            @Override
            public void onError(int code, String msg) {
                Log.d(TAG, "onError: "+code+":"+msg);
                // The bid is reported as failed with "code:msg", and then the load error goes to
                // the load listener.
                if (listener != null) listener.onC2SBiddingResultWithCache(CMCBiddingResult.fail(code+":"+msg), null);
                if (mLoadListener != null) {
                    mLoadListener.onAdLoadError(code+"",msg);
                }
            }

            @Override
            public void onAdShow() {
                Log.d(TAG, "onAdShow: ");
                if(mImpressionListener != null){
                    mImpressionListener.onRewardedVideoAdPlayStart();
                }

            }

            @Override
            public void onAdVideoBarClick() {
                Log.d(TAG, "onAdVideoBarClick: ");
                if(mImpressionListener != null){
                    mImpressionListener.onRewardedVideoAdPlayClicked();
                }
            }

            @Override
            public void onAdClose() {
                Log.d(TAG, "onAdClose: ");
                if(mImpressionListener != null){
                    mImpressionListener.onRewardedVideoAdClosed();
                }
            }

            @Override
            public void onVideoComplete() {
                if(mImpressionListener != null){
                    mImpressionListener.onRewardedVideoAdPlayEnd();
                }
                // A completed video counts as earning the reward, so the reward is granted here
                // even if the SDK's own onReward callback never comes.
                if(mImpressionListener != null && !rewardSent){
                    rewardSent = true;
                    mImpressionListener.onReward();
                }
            }

            @Override
            public void onReward(Map<String, Object> map) {
                Log.d(TAG, "onReward: aaaaaaaaaaaaaaaa");
                if(mImpressionListener != null && !rewardSent){
                    rewardSent = true;
                    mImpressionListener.onReward();
                }
            }

            @Override
            public void onVideoError() {
            }

            @Override
            public void onRewardVerify(boolean b, int i, String s) {
            }

            @Override
            public void onRewardVideoCached() {
                Log.d(TAG, "onRewardVideoCached: ");
                // Readiness depends on the cache callback and not on onRewardVideoAdLoad, so
                // isAdReady can stay false after the bid has already succeeded.
                isReady=true;
            }

            @Override
            public void onRewardVideoAdLoad(DreamInfoInterstitialAd rewardVideoAd) {
                Log.d(TAG, "onRewardVideoAdLoad: ");
                dreamInfoInterstitialAd=rewardVideoAd;

                // The SDK price is divided by 100 and rounded to 4 decimals, so 1234 becomes
                // 12.34. If parsing fails, the bid goes out at 0.0.
                double ecpm=0.0;
                try{
                    ecpm =
                            new BigDecimal(String.valueOf(rewardVideoAd.getEcpm()))
                                    .divide(new BigDecimal(100))
                                    .setScale(4, BigDecimal.ROUND_HALF_DOWN)
                                    .doubleValue();
                }catch (Exception e){
                    e.printStackTrace();
                }

                // A random UUID serves as the bid id for each load.
                String mBid= UUID.randomUUID().toString();
                DreamSDKBiddingNotice mNotice = new DreamSDKBiddingNotice(context);

                // The bid result is sent first, and only then is the load listener told the ad is
                // cached.
                if(listener != null) listener.onC2SBiddingResultWithCache(CMCBiddingResult.success(ecpm,mBid,mNotice, CMCAdConst.CURRENCY.RMB), null);

                if (mLoadListener != null) {
                    mLoadListener.onAdCacheLoaded();
                }

            }

            @Override
            public void extendExtra(String s) {

            }
        });


    }

    /**
     * Handed to the bidding framework with each successful bid. Win and loss notices are only
     * logged, and display notices are ignored.
     */
    public class DreamSDKBiddingNotice implements CMCBiddingNotice {
        public Context context;
        public DreamSDKBiddingNotice(Context context){
            this.context = context;
        }

        @Override
        public void notifyBidLoss(String winnerNetworkName, double winnerNetworkPrice, Map<String, Object> loss) {
            Log.d(TAG, "notifyBidLoss: "+winnerNetworkName);
            Log.d(TAG, "notifyBidLoss: v:"+winnerNetworkPrice);
        }

        @Override
        public void notifyBidWin(double winnerNetworkPrice, double secondPrice, Map<String, Object> win) {
            Log.d(TAG, "notifyBidWin: v:"+winnerNetworkPrice);
            Log.d(TAG, "notifyBidWin: v1:"+secondPrice);
        }



        @Override
        public void notifyBidDisplay(boolean win, double displayPrice) {

        }

        @Override
        public CMCAdConst.CURRENCY getNoticePriceCurrency() {
            return null;
        }
    }

}
