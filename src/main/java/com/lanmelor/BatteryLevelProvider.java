/*
 * Returns the battery charge percentage, asking the system BatteryManager at most once a minute
 * and serving the cached value in between. The context comes from CrashInit.sContext, not from the
 * constructor argument.
 */
package com.lanmelor;

import android.content.Context;
import android.os.BatteryManager;

public class BatteryLevelProvider {
    public volatile long lastCheckTime = -1;
    public volatile int cachedLevel;

    public BatteryLevelProvider(Context context) {
    }

    public int getBatteryLevel() {
        long currentTime = System.currentTimeMillis();
        // 一分钟内直接返回缓存的电量
        if (currentTime - lastCheckTime < 60000L) {
            return cachedLevel;
        }

        // Whatever readBatteryLevel returns is cached, including 0 on failure. lastCheckTime only
        // advances inside the try, so a null context leaves the cache expired and the next call
        // reads again.
        cachedLevel = readBatteryLevel(currentTime);
        return cachedLevel;
    }

    public final int readBatteryLevel(long currentTime) {
        Context ctx = CrashInit.sContext;
        if (ctx == null) return 0;

        try {
            BatteryManager batteryManager = (BatteryManager) ctx.getSystemService(Context.BATTERY_SERVICE);
            lastCheckTime = currentTime;
            return batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        } catch (Throwable e) {
            return 0;
        }
    }
}
