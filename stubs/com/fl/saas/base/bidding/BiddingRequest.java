/* Stand-in for the fl.saas mediation SDK (no registry serves it): called members only. */
package com.fl.saas.base.bidding;

import com.fl.saas.common.saas.bean.AdPlace;
import com.fl.saas.common.saas.bean.AdSource;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** One bidding round of a place: the source that finished bidding is kept under the source's key. */
public class BiddingRequest {
    public final Map<String, AdSource> results = new ConcurrentHashMap<>();

    public static void onBiddingFinish(BiddingRequest request, boolean[] reportTypeSentFlags, AdSource source, String key,
                                       boolean[] lastLossFlags, AdPlace adPlace, Map unfilledSources, AdSource bidSource) {
        if (request == null || key == null) {
            return;
        }
        if (bidSource != null) {
            request.results.put(key, bidSource);
        } else if (unfilledSources != null) {
            unfilledSources.put(key, source);
        }
    }
}
