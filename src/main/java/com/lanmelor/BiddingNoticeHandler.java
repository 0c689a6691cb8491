/*
 * Receives bid outcomes for one ad through CMCBiddingNotice and passes a win or loss on to the ad
 * handle when that handle is an AMAdInterface. A loss also removes the cached bid, keyed by bidId
 * and bidSource, from AdCacheManager. Prices arrive as doubles in the currency that
 * getNoticePriceCurrency reports, RMB cents, and are rounded to whole ints before they are passed
 * on.
 */
package com.lanmelor;

import android.text.TextUtils;

import com.aggmoread.sdk.client.AMAdInterface;
import com.velvovel.crestgain.core.api.CMCAdConst;
import com.velvovel.crestgain.core.api.CMCBiddingNotice;

import java.util.Map;

public class BiddingNoticeHandler implements CMCBiddingNotice {
    public static final String TAG = "BIDDING_TAG";

    public String bidId;
    public String bidSource;
    // 广告句柄，上报一次后置空
    public Object adHandle;

    public BiddingNoticeHandler(){}

    public BiddingNoticeHandler(String bidId, String bidSource, Object adHandle){
        this.bidId = bidId;
        this.bidSource = bidSource;
        this.adHandle = adHandle;
    }


    @Override
    public void notifyBidLoss(String loseReason, double winPrice, Map<String, Object> info) {
        AdLog.logDebug(TAG, "notifyBidLoss " + loseReason + ", v = " + winPrice);
        // 清除缓存
        if(!TextUtils.isEmpty(bidId)) {
            // Skipped when bidId is null or empty, and runs even when adHandle has already been
            // cleared by an earlier call.
            AdCacheManager.getInstance().removeBid(bidId, bidSource);
        }

        // 通知竞败
        if(adHandle != null){
            try{
                // Rounds half up to a whole cent: 1234.5 becomes 1235 and 1234.4 becomes 1234.
                int i = (int) Math.round(winPrice);
                if(adHandle instanceof AMAdInterface){
                    AMAdInterface amad = (AMAdInterface) adHandle;
                    amad.notifyBidFail(i, 1, null);
                }
            }catch(Exception e){
                e.printStackTrace();
            }
        }
        // Cleared even when the handle was not an AMAdInterface or the call threw, so any later
        // win or loss call passes nothing on.
        adHandle = null;
    }

    @Override
    public void notifyBidWin(double winPrice, double secondPrice, Map<String, Object> info) {
        AdLog.logDebug(TAG, "notifyBidWin " + winPrice);

        // 通知广告竞价成功
        if(adHandle != null){
            try{
                int i = (int) Math.round(winPrice);
                if(adHandle instanceof AMAdInterface){
                    AMAdInterface amad = (AMAdInterface) adHandle;
                    amad.notifyBidSuccess(i);
                }
            }catch(Exception e){
                e.printStackTrace();
            }
        }
        adHandle = null;
    }

    @Override
    public void notifyBidDisplay(boolean bSuccess, double winPrice) {
        AdLog.logDebug(TAG, "notifyBidDisplay " + bSuccess + ", v = " + winPrice);
    }

    @Override
    public CMCAdConst.CURRENCY getNoticePriceCurrency() {
        return CMCAdConst.CURRENCY.RMB_CENT;
    }

}
