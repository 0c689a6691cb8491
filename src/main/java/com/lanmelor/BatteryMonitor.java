/*
 * Tracks the device battery charge as a whole-number percent. The constructor registers a receiver
 * for battery-change broadcasts, each broadcast rewrites the shared batteryLevel field, and
 * getBatteryLevel reads that field back.
 */
package com.lanmelor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

public class BatteryMonitor {

    public int batteryLevel;

    public BatteryMonitor(Context context) {
        // Any failure to register is swallowed, so batteryLevel then stays at its default of 0.
        try {
            registerBatteryReceiver(context);
        } catch (Throwable e) {
        }
    }

    public final void registerBatteryReceiver(Context context) {
        BatteryReceiver receiver = new BatteryReceiver();
        IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        context.registerReceiver(receiver, filter);
    }

    public int getBatteryLevel() {
        return batteryLevel;
    }

    public class BatteryReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                    // If the extras are missing, level defaults to 0 and scale to 100, which gives
                    // 0%.
                    int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                    int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
                    // The float math keeps the fraction until the final cast truncates it. For
                    // example, level 45 with scale 50 gives 4500 / 50 = 90, and level 1 with scale
                    // 3 gives 33.33, stored as 33.
                    int batteryPercent = (int) (((float) level * 100) / scale);
                    batteryLevel = batteryPercent;
                }
            } catch (Throwable e) {
            }
        }
    }
}
