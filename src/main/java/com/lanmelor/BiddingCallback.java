/*
 * Holds the state of one bidding round, and when the bidding handle finishes, passes all of it,
 * together with the source it reports, to BiddingRequest.onBiddingFinish. The flag arrays and the
 * map are stored as references, not copies, so the creator and the finish handler work on the same
 * objects.
 */
package com.lanmelor;

import com.fl.saas.base.bidding.BiddingRequest;
import com.fl.saas.base.bidding.GLXHBiddingHandle;
import com.fl.saas.common.saas.bean.AdPlace;
import com.fl.saas.common.saas.bean.AdSource;

import java.util.Map;

public final class BiddingCallback implements GLXHBiddingHandle.Callback {
    public final BiddingRequest biddingRequest;
    public final AdPlace adPlace;
    public final boolean[] flagArray;
    public final Map hashMap;
    public final String key;
    public final boolean[] lastLossFlagArray;
    public final AdSource source;

    public BiddingCallback(BiddingRequest biddingRequest, boolean[] reportTypeSentFlagArray, AdSource source, String key, boolean[] lastLossFlagArray, AdPlace adPlace, Map unfilledSourceMap) {
        this.biddingRequest = biddingRequest;
        this.flagArray = reportTypeSentFlagArray;
        this.source = source;
        this.key = key;
        this.lastLossFlagArray = lastLossFlagArray;
        this.adPlace = adPlace;
        this.hashMap = unfilledSourceMap;
    }

    @Override
    public final void onFinish(AdSource bidSource) {

        BiddingRequest.onBiddingFinish(biddingRequest, flagArray, source, key, lastLossFlagArray, adPlace, hashMap, bidSource);

    }
}
