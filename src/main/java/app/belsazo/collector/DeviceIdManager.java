/*
 * Keeps one process-wide instance that creates an IdProvider whose callback stores the latest
 * reported id in deviceId, then starts the lookup unless it is disabled. getDeviceId returns
 * whatever was stored last, which is null until a callback arrives.
 */
package app.belsazo.collector;

import android.content.Context;
import android.os.Build;

public class DeviceIdManager {
    public volatile static DeviceIdManager instance;
    public IdProvider provider = null;
    public static volatile boolean enabled = true;
    public String deviceId = null;

    public DeviceIdManager(Context context) {
        try {
            this.provider = new IdProvider(new IdProvider.Callback2() {
                @Override
                public void onResult(String result) {
                    DeviceIdManager.this.deviceId = result;
                }
            });

            // On API levels above S_V2, or when enabled is false, the provider exists but loadIds
            // is never called, so deviceId stays null.
            if ((!enabled) || (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2)) {
                return;
            }

            this.provider.loadIds(context);
        } catch (Throwable t) {
            StringResolver.resolve(16777217, 0, 0, "", new byte[0]);
        }
    }

    public static DeviceIdManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DeviceIdManager.class) {
                if (instance == null) {
                    instance = new DeviceIdManager(context);
                }
            }
        }
        return instance;
    }

    public String getDeviceId() {
        return this.deviceId;
    }
}
