package app.belsazo.collector;

import android.content.Context;

/**
 * First step of the collector's start: notes the process and starts the device id lookup.
 */
final class SdkInitializer {
    static volatile String processName;

    private SdkInitializer() {
    }

    static void init(Context context, String process) {
        processName = process;
        DeviceIdManager.getInstance(context);
    }
}
