package app.belsazo.collector;

import android.content.Context;

/**
 * Starts the collector's monitors once its handlers are registered: the battery reading.
 */
final class MonitorBootstrap {
    private MonitorBootstrap() {
    }

    static void start() {
        Context context = ContextHolder.getInstance().getContext();
        if (context != null) {
            BatteryMonitor.getInstance(context).refresh();
        }
    }
}
