package com.lanmelor;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/**
 * The device's power state as reported with the device info: a BatteryManager.BATTERY_STATUS_
 * value, or BATTERY_STATUS_UNKNOWN when it cannot be read.
 */
public class SystemState {

    public static int getCode() {
        Context context = SdkInitializer3.getContext();
        if (context == null) {
            return BatteryManager.BATTERY_STATUS_UNKNOWN;
        }
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        return battery == null ? BatteryManager.BATTERY_STATUS_UNKNOWN
                : battery.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
    }
}
