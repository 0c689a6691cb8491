package com.bytedance.msdk.common.thread;

/** Stand-in for outside code that no registry serves (the ad SDK's thread helper): only the members its callers use. */

public class ThreadHelper {
    /** Runs the task on the main (UI) thread. */
    public static void runOnUiThread(com.lanmelor.ViewReplacer arg0) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(arg0);
    }

}
