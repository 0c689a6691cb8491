package com.lanmelor;

/** Remembers when a feed ad was last loaded (AdWrapper.load). */
public final class AdCrTracker {
    private static final AdCrTracker INSTANCE = new AdCrTracker();

    private volatile long lastLoadTime;

    public static AdCrTracker getInstance() {
        return INSTANCE;
    }

    public void setLastLoadTime(long lastLoadTime) {
        this.lastLoadTime = lastLoadTime;
    }
}
