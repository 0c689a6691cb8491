package app.belsazo.collector;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/**
 * The battery as the collector reports it, read from the sticky battery broadcast.
 */
public final class BatteryMonitor {
    private static volatile BatteryMonitor instance;
    private final Context context;
    private Intent battery;

    private BatteryMonitor(Context context) {
        this.context = context.getApplicationContext();
        refresh();
    }

    public static BatteryMonitor getInstance(Context context) {
        if (instance == null) {
            synchronized (BatteryMonitor.class) {
                if (instance == null) {
                    instance = new BatteryMonitor(context);
                }
            }
        }
        return instance;
    }

    public synchronized void refresh() {
        battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    /** Level, scale, temperature (tenths of a degree) and voltage (mV), as "level/scale/temp/voltage". */
    public synchronized String readInfo() {
        if (battery == null) {
            return "";
        }
        return battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) + "/"
                + battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1) + "/"
                + battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1) + "/"
                + battery.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1);
    }

    /** The charging status (BatteryManager.BATTERY_STATUS_*), -1 when unknown. */
    public synchronized int readState() {
        return battery == null ? -1 : battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
    }
}
