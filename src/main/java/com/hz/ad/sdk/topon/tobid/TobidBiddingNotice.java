package com.hz.ad.sdk.topon.tobid;

import com.velvovel.crestgain.core.api.CMCAdConst;
import com.velvovel.crestgain.core.api.CMCBiddingNotice;
import com.windmill.sdk.splash.WMSplashAd;

import java.util.Map;

/**
 * Bid notice of a ToBid splash; ToBid takes no win or loss report here, so the notices only
 * name the currency (RMB cents, as the splash adapter bids).
 */
public class TobidBiddingNotice implements CMCBiddingNotice {
    public final WMSplashAd splashAd;

    public TobidBiddingNotice(WMSplashAd splashAd) {
        this.splashAd = splashAd;
    }

    @Override
    public void notifyBidWin(double costPrice, double secondPrice, Map<String, Object> extra) {
    }

    @Override
    public void notifyBidLoss(String lossCode, double winPrice, Map<String, Object> extra) {
    }

    @Override
    public void notifyBidDisplay(boolean isWinner, double displayPrice) {
    }

    @Override
    public CMCAdConst.CURRENCY getNoticePriceCurrency() {
        return CMCAdConst.CURRENCY.RMB_CENT;
    }
}
