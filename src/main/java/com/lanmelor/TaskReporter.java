/*
 * Keeps the tracker and risk data, not the app context, and sends report payloads through
 * FloatGuideStats's shared tracker.
 */
package com.lanmelor;

public class TaskReporter {
    public final OrderPayload tracker;
    public final RiskDataWrapper riskData;

    public TaskReporter(AppContext appContext, OrderPayload tracker, RiskDataWrapper riskData) {
        this.tracker = tracker;
        this.riskData = riskData;
    }

    public void report(String payload) {
        FloatGuideStats.getInstance().getTracker().send(payload);
    }
}
