package com.lanmelor;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Tells whether the app may read the phone state (telephony ids).
 */
public final class PhoneStateUtils {
    private PhoneStateUtils() {
    }

    public static boolean canReadPhoneState(Context context) {
        return context != null && context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED;
    }
}
