/* Stand-in for the ad aggregation SDK's log helper (outside code no registry serves): debug lines to logcat. */
package com.lanmelor.start;

import android.util.Log;

public class LanmeLorLogUtil {
    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
