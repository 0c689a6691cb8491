package com.lanmelor;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Caches, per enum class, its constants by name (weakly held, so the classes can unload).
 */
public final class EnumConstants {
    private static final Map<Class<?>, Map<String, WeakReference<? extends Enum<?>>>> CACHE = new WeakHashMap<>();

    private EnumConstants() {
    }

    public static <T extends Enum<T>> Map<String, WeakReference<? extends Enum<?>>> forClass(Class<T> cls) {
        synchronized (CACHE) {
            Map<String, WeakReference<? extends Enum<?>>> constants = CACHE.get(cls);
            if (constants == null) {
                Map<String, WeakReference<? extends Enum<?>>> map = new HashMap<>();
                for (T value : cls.getEnumConstants()) {
                    map.put(value.name(), new WeakReference<Enum<?>>(value));
                }
                constants = Collections.unmodifiableMap(map);
                CACHE.put(cls, constants);
            }
            return constants;
        }
    }
}
