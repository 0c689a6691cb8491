package com.lanmelor;

/** Written from its callers. */

public class PopupManager {
    private static PopupManager sInstance;

    public static synchronized PopupManager getInstance() {
        if (sInstance == null) {
            sInstance = new PopupManager();
        }
        return sInstance;
    }

    /** The reader's lifecycle listeners: the shared ReaderLifecycleDispatcher's list. */
    public java.util.List<com.lanmelor.PopupCallback> listeners = ReaderLifecycleDispatcher.getInstance().listeners;
}
