package com.lanmelor;

/**
 * Background work the SDK runs once started: uploading the statistics events queued while the app
 * was offline or closed.
 */
public class BackgroundTaskManager {
    private static final BackgroundTaskManager INSTANCE = new BackgroundTaskManager();
    private boolean started;

    public static BackgroundTaskManager getInstance() {
        return INSTANCE;
    }

    public synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        EventStatUploader.getInstance().loadAndUpload();
    }
}
