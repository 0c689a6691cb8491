/*
 * Reports a reader-status performance event with the stored reader name and status value. The
 * current novel and chapter ids are read when the task runs, not when it is built. Nothing is
 * reported while ServiceHolder holds no service.
 */
package com.lanmelor;

import app.reader.holder.ReaderEvent;
import app.reader.holder.ServiceHolder;

public final class ReaderStatusTask implements Runnable {
    public final String readerName;
    public final String statusValue;

    public ReaderStatusTask(String readerName, String statusValue) {
        this.readerName = readerName;
        this.statusValue = statusValue;
    }

    @Override
    public void run() {
        StatsReporter reporter = ServiceHolder.sInstance.service;

        if (reporter != null) {
            reporter.report(
                    ReaderEvent.EVENT_READER_PERFORMANCE_READER_STATUS,
                    readerName,
                    statusValue,
                    ReaderPerformance.getCurrentNovelId(),
                    ReaderPerformance.getCurrentChapterId()
                    );
        }
    }
}
