package com.lanmelor;

/** Written from its callers. */

public class PageLoaderThread {
    public PageLoaderThread(com.lanmelor.ShiftPageAdapter arg0) {
    }

    public void enqueue(com.lanmelor.IndexedRef arg0) {
    }

    public void interruptLoad() {
    }

    public void stopLoading() {
    }

    public void interrupt() {
    }

    public void start() {
    }

}
