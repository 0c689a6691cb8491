package com.lanmelor;

import android.content.Context;

/**
 * Fetches the vendor device id off the main thread and keeps it in DeviceIdProvider2.
 */
public final class PrefetchTask implements Runnable {
    private final Object[] args;
    private final Context context;

    public PrefetchTask(Object[] args, Context context) {
        this.args = args;
        this.context = context;
    }

    @Override
    public void run() {
        try {
            String id = DeviceIdProvider2.fetchDeviceId(context);
            if (id != null) {
                DeviceIdProvider2.cachedDeviceId = id;
            }
        } catch (Exception ignored) {
        }
    }
}
