package com.lanmelor;

import android.os.Build;

/**
 * Device checks of the crash reporter ({@link CrashInit}).
 */
public final class DeviceUtils3 {
    private DeviceUtils3() {
    }

    /**
     * Whether the platform records why the app's processes ended (ApplicationExitInfo, API 30+),
     * so the reporter can read exits from it instead of its own compat path.
     */
    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }
}
