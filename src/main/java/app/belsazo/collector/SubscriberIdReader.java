package app.belsazo.collector;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Reads the SIM's subscriber id; throws without the phone-state permission.
 */
final class SubscriberIdReader {
    private SubscriberIdReader() {
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    static String read(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String id = tm == null ? null : tm.getSubscriberId();
        return id == null ? "" : id;
    }
}
