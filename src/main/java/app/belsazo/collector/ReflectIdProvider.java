package app.belsazo.collector;

import android.content.Context;

import java.lang.reflect.Method;

/**
 * Reads the device id from a vendor's in-system id class by reflection (a method taking a Context).
 */
final class ReflectIdProvider {
    private final Context context;

    ReflectIdProvider(Context context) {
        this.context = context;
    }

    String getId() {
        try {
            Class<?> clazz = Class.forName((String) StringResolver.resolve(16777217, 0, 0, "", new byte[0]));
            Object provider = clazz.newInstance();
            Method method = clazz.getMethod((String) StringResolver.resolve(16777217, 0, 0, "", new byte[0]), Context.class);
            Object id = method.invoke(provider, context);
            return id == null ? null : id.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
