package com.lanmelor;

import java.util.Map;

/**
 * Passes the ad layer's feed information on to the risk report.
 */
public final class FeedInfoReporter {
    private static final FeedInfoReporter INSTANCE = new FeedInfoReporter();

    private FeedInfoReporter() {
    }

    public static FeedInfoReporter getInstance() {
        return INSTANCE;
    }

    public void applyDataMap(Map<String, Object> map) {
        RiskReportStore.applyDataMap(RiskReportStore.instance, map);
    }
}
