package com.lanmelor;

import java.util.Map;

/**
 * Passes the ad layer's bid information on to the risk report.
 */
public final class BidInfoReporter {
    public static final Object LOCK = new Object();
    public static final BidInfoReporter instance = new BidInfoReporter();

    private BidInfoReporter() {
    }

    public void updateBidInfo(Map<String, Object> bidInfo) {
        RiskReportStore.applyDataMap(RiskReportStore.instance, bidInfo);
    }
}
