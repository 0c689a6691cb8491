package app.belsazo.collector;

import android.annotation.SuppressLint;

import com.lanmelor.StringDecoder;
import android.content.Context;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;

public class DeviceIdProvider {
    public static String rawDeviceId;
    public static String cachedDeviceId;

    @SuppressLint("MissingPermission")
    public static synchronized String getDeviceId(Context context) {
        if (cachedDeviceId != null) {
            return StringSanitizer.sanitize(cachedDeviceId);
        }

        try {
            TelephonyManager tm = (TelephonyManager)
                    context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm == null) {
                throw new NullPointerException("null TM");
            }

            // The TelephonyManager method is looked up by name.
            Method method = tm.getClass().getDeclaredMethod(new String(StringDecoder.decode("")));
            method.setAccessible(true);
            rawDeviceId = (String) method.invoke(tm);
        } catch (Throwable t) {
        }

        return StringSanitizer.sanitize(rawDeviceId);
    }

    @SuppressLint("MissingPermission")
    public static synchronized String fetchDeviceId(Context context) {
        if (cachedDeviceId != null) {
            return StringSanitizer.sanitize(cachedDeviceId);
        }

        try {
            TelephonyManager tm = (TelephonyManager)
                    context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm == null) {
                throw new NullPointerException("null TM");
            }
            Method method = tm.getClass().getDeclaredMethod(new String(StringDecoder.decode("")));
            method.setAccessible(true);

            cachedDeviceId = (String) method.invoke(tm);
        } catch (Throwable t) {
        }

        return StringSanitizer.sanitize(cachedDeviceId);
    }
}
