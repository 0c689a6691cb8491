package com.bytedance.sdk.openadsdk;

import android.content.Context;

import adstandin.PlainAd;

/**
 * Stand-in for the CSJ ad SDK's entry: init keeps the settings, start reports success at once (on
 * the main looper) and the SDK is ready from then on; starting before init fails.
 */
public class TTAdSdk {
    private static TTAdConfig config;
    private static volatile boolean ready;

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    public static void start(final Callback callback) {
        PlainAd.post(() -> {
            if (config == null) {
                if (callback != null) {
                    callback.fail(-1, "TTAdSdk is not initialized");
                }
                return;
            }
            ready = true;
            if (callback != null) {
                callback.success();
            }
        });
    }

    public static boolean isSdkReady() {
        return ready;
    }
}
