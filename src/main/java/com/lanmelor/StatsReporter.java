package com.lanmelor;

import app.reader.holder.ReaderEvent;

/**
 * Reports a reader event; params may be empty.
 */
public interface StatsReporter {
    void report(ReaderEvent event, String ... params);
}
