/*
 * Reports the outcome of a client-side bid to a CMCBiddingListener. A loss passes the error
 * message on. A win passes the parsed eCPM, the cache id and a BiddingNoticeHandler built from the
 * price token, cache id and handle. Both notices are synchronized on the instance and do nothing
 * when no listener is set.
 */
package com.lanmelor;

import android.text.TextUtils;

import com.aggmoread.sdk.client.AMError;
import com.velvovel.crestgain.core.api.BaseAd;
import com.velvovel.crestgain.core.api.CMCAdConst;
import com.velvovel.crestgain.core.api.CMCBiddingListener;
import com.velvovel.crestgain.core.api.CMCBiddingResult;

public class BiddingNotifier {

    public CMCBiddingListener biddingListener;

    public static BiddingNotifier createWithListener(CMCBiddingListener biddingListener) {
        BiddingNotifier biddingNotifier = new BiddingNotifier();
        biddingNotifier.setBiddingListener(biddingListener);
        return biddingNotifier;
    }


    public synchronized void noticeBiddingLose(AMError error){
        AdLog.logDebug("BIDDING_TAG", "noticeBiddingLose");
        if(biddingListener != null){
            // A null error still fires the callback, with a null failure message.
            biddingListener.onC2SBidResult(CMCBiddingResult.fail(error == null ? null : error.msg));
        }
    }

    public synchronized void noticeBiddingPrice(String ecpmStr, String priceToken, String cacheId, Object usedHandle){
        noticeBiddingPrice(ecpmStr, priceToken, cacheId, usedHandle, null);
    }

    public synchronized void noticeBiddingPrice(String ecpmStr, String priceToken, String cacheId, Object usedHandle, BaseAd baseAd){
        AdLog.logDebug("BIDDING_TAG", "noticeBiddingPrice " + biddingListener);
        if(biddingListener != null) {
            AdLog.logDebug("BIDDING_TAG", "ecpm " + ecpmStr);
            // A null or empty price becomes "0"; a non-numeric one is logged and leaves ecpm at 0.
            // For example, "12.5" reports 12.5 and "abc" reports 0.
            if(TextUtils.isEmpty(ecpmStr)){
                AdLog.logDebug("BIDDING_TAG", "no ecpm");
                ecpmStr = "0";
            }
            double ecpm = 0;
            try{
                ecpm = Double.parseDouble(ecpmStr);
            }catch (Exception e){
                e.printStackTrace();
            }

            AdLog.logDebug("BIDDING_TAG", "bidding price = " + ecpm + "，cacheId " + cacheId);
            BiddingNoticeHandler handler = new BiddingNoticeHandler(priceToken, cacheId, usedHandle);
            biddingListener.onC2SBiddingResultWithCache(CMCBiddingResult.success(ecpm, cacheId, handler, CMCAdConst.CURRENCY.RMB_CENT), baseAd);
            // Clearing the listener turns later price or loss notices on this instance into no-ops
            // until setBiddingListener is called again.
            biddingListener = null;
        }
    }


    public void setBiddingListener(CMCBiddingListener biddingListener) {
        this.biddingListener = biddingListener;
    }
}
