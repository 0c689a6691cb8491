package com.velvovel.crestgain.core.api;

/** Stand-in for the mediation SDK (com.velvovel.crestgain): a plain ad that loads at once; see adstandin.PlainAd. */
public interface CMCBiddingListener {
    void onC2SBidResult(CMCBiddingResult result);

    void onC2SBiddingResultWithCache(CMCBiddingResult result, BaseAd baseAd);
}
