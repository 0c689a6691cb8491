package com.bytedance.sdk.djx;

import android.content.Context;

import com.bytedance.sdk.djx.model.DJXError;

/* Stand-in for the ByteDance short-drama SDK (DJX, not served by any registry): it starts at once and has no content of its own. */
public class DJXSdk {
    private static boolean sInit;
    private static boolean sStarted;

    public interface StartListener {
        void onStartComplete(boolean success, String msg, DJXError error);
    }

    public static void init(Context context, String settingFile, DJXSdkConfig config) {
        sInit = true;
    }

    public static void start(StartListener listener) {
        sStarted = sInit;
        if (listener != null) {
            listener.onStartComplete(sStarted, sStarted ? "" : "not init", sStarted ? null : new DJXError(-1, "not init"));
        }
    }

    public static boolean isStartSuccess() {
        return sStarted;
    }
}
