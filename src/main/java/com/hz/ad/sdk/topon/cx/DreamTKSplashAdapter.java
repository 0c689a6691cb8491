/*
 * Adapts the Dream SDK's splash ad to the CMC custom splash interface for client-side bidding.
 * startBiddingRequest stores the ids and posts a message to a main-thread Handler. That message
 * initializes the SDK and then posts a second message that requests the splash. When rendering
 * succeeds, the adapter marks itself ready, reports the load and the price, and attaches screen
 * listeners that turn show, dismiss and click events into impression-listener calls. show() takes
 * the view of the stored splash ad and puts it into the host container.
 */
package com.hz.ad.sdk.topon.cx;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.velvovel.crestgain.core.api.CMCAdConst;
import com.velvovel.crestgain.core.api.CMCBiddingListener;
import com.velvovel.crestgain.core.api.CMCBiddingNotice;
import com.velvovel.crestgain.core.api.CMCBiddingResult;
import com.velvovel.crestgain.splashad.unitgroup.api.CustomSplashAdapter;
import com.dream.main.DreamInfoFactory;
import com.dream.main.DreamInfoInit;
import com.dream.main.DreamInfoNative;
import com.dream.main.info.DreamInfoAD;
import com.dream.main.info.DreamInfoSplashAd;
import com.dream.main.showback.SplashScreenListener;

import java.math.BigDecimal;
import java.util.Map;
import java.util.UUID;

public class DreamTKSplashAdapter extends CustomSplashAdapter {
    private static final String TAG = "DreamTKSplashAdap";
    /**
     * Assigned in onAdSplashLoad. onRanderSuccess and show() both read this field, so the load
     * callback must come before them.
     */
    public DreamInfoSplashAd dreamInfoSplashAd;
    /**
     * Set true only in onRanderSuccess and never reset here.
     */
    public boolean isReady=false;

    public String appId;
    public String codeId;


    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtras, Map<String, Object> localExtras) {

    }

    @Override
    public boolean isAdReady() {
        // 判断广告是否有效的代码
        Log.d(TAG, "isAdReady: "+isReady);

        return isReady;
    }

    @Override
    public String getNetworkName() {
        return "CX";
    }

    @Override
    public String getNetworkPlacementId() {
        // Returns the codeId saved by the last startBiddingRequest, so it is null until a bid has
        // been requested.
        return codeId;
    }

    @Override
    public String getNetworkSDKVersion() {
        // Reads the SDK's static init object, so this assumes the SDK has been initialized.
        return DreamInfoInit.mcInit.getSDKVersion();
    }

    @Override
    public void destory() {

    }

    @Override
    public void show(Activity activity, ViewGroup viewGroup) {
        // 展示广告的代码
        View splashview=dreamInfoSplashAd.getSplashView(activity);
        // The container's existing children are cleared, so the splash view is its only child.
        viewGroup.removeAllViews();
        viewGroup.addView(splashview);

    }

    /**
     * Runs on the main looper. Message 1002 initializes the SDK and its callback posts 1001 with
     * the same {Context, CMCBiddingListener} array, and 1001 then starts the splash load.
     */
    public Handler handler=new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what==1001){
                Object[] obj=(Object[])msg.obj;
                startBid((Context) obj[0],(CMCBiddingListener)obj[1]);
            }else if (msg.what==1002){
                Object[] obj=(Object[])msg.obj;
                DreamInfoInit.getInstance().setENABLE_LOGCAT(true);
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
            // Concatenating with "" turns a missing extra into the text "null" rather than an
            // exception.
            appId=serverExtras.get("appId")+"";
            codeId=serverExtras.get("codeId")+"";

            Message message=new Message();
            message.what=1002;
            Object[] objs=new Object[]{context,listener};
            message.obj=objs;
            // The real work is deferred to the handler, so this method returns before the bid is
            // decided.
            handler.sendMessage(message);
        }catch (Exception e){
            e.printStackTrace();
            // A failed bid is reported here only when reading the extras or posting the message
            // throws.
            if (listener != null) listener.onC2SBiddingResultWithCache(CMCBiddingResult.fail(e.getLocalizedMessage()), null);
        }
        // Always returns true, and the bid outcome comes through the listener.
        return true;

    }


    /**
     * Requests one splash ad for codeId. Success is signalled by onRanderSuccess and not by
     * onAdSplashLoad, so the price is reported only after the ad has rendered.
     */
    public void startBid(Context context,CMCBiddingListener listener){

        DreamInfoFactory.get().createDreamAdNative().onCreateDreamAdSplash(
                context,
                new DreamInfoAD.Builder()
                        .setCodeId(codeId) // 广告系统分配广告id
                        .setView(null) // 开屏广告视图
                        .build(),
                new DreamInfoNative.DreamSplashListener(){
                    @Override
                    public void onAdSplashLoad(DreamInfoSplashAd dreamInfoSplashAd) {
                        Log.d(TAG, "onAdSplashLoad: "+isReady);
                        // The qualified name is needed because the parameter shadows the adapter
                        // field of the same name.
                        DreamTKSplashAdapter.this.dreamInfoSplashAd=dreamInfoSplashAd;
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // 失败回调
                        Log.d(TAG, "onError: "+msg);
                        if (mLoadListener != null) {
                            // On error the load listener is told first, and then the bidding
                            // listener gets a failed result carrying the SDK message.
                            mLoadListener.onAdLoadError(code+"",msg);
                        }
/* ---------------------------------- 竞价实现代码处-------------------------------------- */
                        if (listener != null) {
                            listener.onC2SBiddingResultWithCache(CMCBiddingResult.fail(msg),null);
                        }


                    }

                    @Override
                    public void onRanderSuccess() {
                        // 成功回调
                        isReady=true;
                        if (mLoadListener != null) {
                            mLoadListener.onAdCacheLoaded();
                        }

                        double ecpm=0.0;
                        try{
                            // Uses the field saved in onAdSplashLoad. For example, a price of 850
                            // divided by 100 and scaled to 4 places gives 8.5, and a parse failure
                            // leaves 0.0.
                            ecpm = new BigDecimal(String.valueOf(dreamInfoSplashAd.getEcpm()))
                                    .divide(new BigDecimal(100))
                                    .setScale(4, BigDecimal.ROUND_HALF_DOWN)
                                    .doubleValue();
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        // A random UUID serves as this bid's id.
                        String mBid= UUID.randomUUID().toString();
                        DreamSDKBiddingNotice mNotice = new DreamSDKBiddingNotice(context);

                        if (listener != null) {
                            listener.onC2SBiddingResultWithCache(CMCBiddingResult.success(ecpm, mBid, mNotice, CMCAdConst.CURRENCY.RMB), null);
                        }

                        // showback
                        dreamInfoSplashAd.setSplashScreenListener(new SplashScreenListener() {
                            @Override
                            public void showStart() {
                                Log.d(TAG, "showStart: ");
                                if(mImpressionListener != null){
                                    mImpressionListener.onSplashAdShow();
                                }
                            }

                            @Override
                            public void showEnd() {
                                Log.d(TAG, "showEnd: ");
                                if(mImpressionListener != null){
                                    mImpressionListener.onSplashAdDismiss();
                                }
                            }

                            @Override
                            public void onAdClose() {
                                Log.d(TAG, "onAdClose: ");
                                if(mImpressionListener != null){
                                    mImpressionListener.onSplashAdDismiss();
                                }
                            }

                            @Override
                            public void onAdClick() {
                                Log.d(TAG, "onAdClick: ");
                                if(mImpressionListener != null){
                                    mImpressionListener.onSplashAdClicked();
                                }
                            }
                        });
                    }

                    @Override
                    public void onRanderFailed() {
                        // 开屏渲染失败
                    }
                });

    }


    /**
     * Given to the bidding framework with each successful splash bid. Win and loss prices are only
     * logged, display notices do nothing, and the notice returns no currency.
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
