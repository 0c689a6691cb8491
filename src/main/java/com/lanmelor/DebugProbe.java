package com.lanmelor;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.os.BatteryManager;
import android.os.Debug;

/**
 * Debugging and battery probes of the risk checks.
 */
public final class DebugProbe {
    private DebugProbe() {
    }

    /** Whether a debugger is attached or the app is debuggable. */
    public static boolean checkDebuggable(Context context) {
        if (Debug.isDebuggerConnected() || Debug.waitingForDebugger()) {
            return true;
        }
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** Whether the battery is not plugged in. */
    public static boolean checkBatteryStatus(Context context) {
        if (context == null) {
            return false;
        }
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return false;
        }
        return battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1) == 0;
    }
}
