package com.lanmelor;

import app.reader.holder.ReaderEvent;
import app.reader.holder.ServiceHolder;

/**
 * Hands one reader performance event and its values to the registered stats service when it runs
 * (posted to the reader by ReaderPerformance).
 */
public final class PerformanceReportTask implements Runnable {
    public final ReaderEvent event;
    public final String[] values;

    public PerformanceReportTask(ReaderEvent event, String... values) {
        this.event = event;
        this.values = values;
    }

    @Override
    public void run() {
        // Nothing is reported while no service is registered.
        StatsReporter reporter = ServiceHolder.sInstance.service;
        if (reporter != null) {
            reporter.report(event, values);
        }
    }
}
