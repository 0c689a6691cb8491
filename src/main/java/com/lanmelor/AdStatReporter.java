package com.lanmelor;

public class AdStatReporter {
    public static final Object LOCK = new Object();
    public static final AdStatReporter instance = new AdStatReporter();

    /** Passes the ad layer's statistics on to the risk report. */
    public void updateAdStat(java.util.Map<String, Object> adStat) {
        if (adStat != null) {
            RiskReportStore.applyDataMap(RiskReportStore.instance, adStat);
        }
    }
}
