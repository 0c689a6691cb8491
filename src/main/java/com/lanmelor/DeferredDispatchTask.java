/*
 * Captures a timestamp, key and callback and forwards them to the shared CatalogRepository
 * instance's loadChapterContentById when run, so the lookup can be scheduled.
 */
package com.lanmelor;

public final class DeferredDispatchTask implements Runnable {
    public final String key;
    public final ResultCallback6 callback;
    public final long timestamp;

    public DeferredDispatchTask(long timestamp, String key, ResultCallback6 callback) {
        super();
        this.timestamp = timestamp;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public void run() {
        CatalogRepository.instance.loadChapterContentById(this.timestamp, this.key, this.callback);
    }
}
