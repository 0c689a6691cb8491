/*
 * Declares report for a ReaderEvent with varargs parameters. Its fields are implicitly static
 * final constants, and the shelf defaults return false or do nothing.
 */
package com.lanmelor;

import app.reader.holder.ReaderEvent;

public interface StatsReporter {
    void report(ReaderEvent event, String ... params);
    com.lanmelor.StatsReporter instance = null;
    boolean timer = false;
    Object appContext = null;
    long readTime = 0L;
    default boolean isOnShelf(app.ad.model2.BookInfo arg0) {
        return false;
    }

    default void addToShelf(app.ad.model2.BookInfo arg0, int arg1) {
    }
}
