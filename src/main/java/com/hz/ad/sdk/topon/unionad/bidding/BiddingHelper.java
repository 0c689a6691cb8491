package com.hz.ad.sdk.topon.unionad.bidding;

import com.aggmoread.sdk.client.AMAdInterface;

/**
 * The price an aggmoread ad bids with: its eCPM as text, "0" without an ad.
 */
public class BiddingHelper {
    public static String getEcpm(AMAdInterface ad) {
        return ad == null ? "0" : String.valueOf(ad.getEcpm());
    }
}
