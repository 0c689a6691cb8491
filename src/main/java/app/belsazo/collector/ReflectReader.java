package app.belsazo.collector;

import java.lang.reflect.Field;

/**
 * Reflection reads of the handlers: static fields named "class#field" and system properties.
 */
final class ReflectReader {
    private ReflectReader() {
    }

    static Object readStatic(String name, Object fallback) {
        if (name == null || name.indexOf('#') <= 0) {
            return fallback;
        }
        try {
            int split = name.indexOf('#');
            Field field = Class.forName(name.substring(0, split)).getDeclaredField(name.substring(split + 1));
            field.setAccessible(true);
            return field.get(null);
        } catch (Exception e) {
            return fallback;
        }
    }

    static String systemProperty(String key) {
        try {
            Object value = Class.forName("android.os.SystemProperties").getMethod("get", String.class).invoke(null, key);
            return value == null ? "" : value.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
