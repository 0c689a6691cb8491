/*
 * Wraps a flush of the owning CacheHolder's manager so the flush happens on whichever thread later
 * runs this task.
 */
package com.lanmelor;

public class CacheFlushTask implements Runnable {
    public final CacheHolder owner;

    public CacheFlushTask(CacheHolder owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.manager.flush();
    }
}
