package com.lanmelor;

import android.content.Intent;
import android.os.Bundle;

/**
 * Intent extras read without failing: a missing extra or an unreadable intent gives the default.
 */
public final class IntentUtils {
    public static Bundle getExtra(Intent intent, String name, Bundle defaultValue) {
        if (intent == null) {
            return defaultValue;
        }
        try {
            Bundle value = intent.getBundleExtra(name);
            return value != null ? value : defaultValue;
        } catch (RuntimeException e) {
            // A bad parcel in the extras (e.g. an unknown class) fails here.
            return defaultValue;
        }
    }
}
