/*
 * Reads Android system properties through reflection while reflectionEnabled is true. It falls
 * back to SystemPropertiesFallback when the flag is false or when the reflective read throws
 * anything.
 */
package com.lanmelor;

@Deprecated
public final class SystemPropertyUtils {
    public static final String TAG = "SystemPropertiesUtils";
    // Whether SystemProperties is read through reflection.
    public static volatile boolean reflectionEnabled = true;
    public static ReflectionSystemProperties reflectionProperties = new ReflectionSystemProperties();

    public static String get(String prop) {
        String result;
        if (reflectionEnabled) {
            try {
                // Catching Throwable covers errors as well as exceptions from the reflective read,
                // and the failure is logged before the fallback runs.
                result = reflectionProperties.get(prop);
            } catch (Throwable t) {
                Logger6.e(TAG, "android.os.SystemProperties reflect fail.", t);
                result = SystemPropertiesFallback.get(prop);
            }
        } else {
            result = SystemPropertiesFallback.get(prop);
        }
        return result;
    }
}
