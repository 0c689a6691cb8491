/*
 * Keeps two fixed lookup tables between the nine primitive class objects, void included, and their
 * wrapper classes. Both are built once in the static initializer and then made read-only. wrap and
 * unwrap look a class up in one table and return the input itself when it has no entry, so other
 * types pass through unchanged.
 */
package com.lanmelor;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

@NonNullByDefault2
@GwtCompatible
public final class PrimitiveWrappers {
    public static final Map<Class<?>, Class<?>> PRIMITIVE_TO_WRAPPER;
    public static final Map<Class<?>, Class<?>> WRAPPER_TO_PRIMITIVE;

    static {
        // LinkedHashMap keeps registration order, so both type sets iterate boolean, byte, char,
        // double, float, int, long, short, void. Capacity 16 at the default 0.75 load factor holds
        // the nine entries without resizing.
        Map<Class<?>, Class<?>> primitiveToWrapper = new LinkedHashMap<>(16);
        Map<Class<?>, Class<?>> wrapperToPrimitive = new LinkedHashMap<>(16);
        register(primitiveToWrapper, wrapperToPrimitive, Boolean.TYPE, Boolean.class);
        register(primitiveToWrapper, wrapperToPrimitive, Byte.TYPE, Byte.class);
        register(primitiveToWrapper, wrapperToPrimitive, Character.TYPE, Character.class);
        register(primitiveToWrapper, wrapperToPrimitive, Double.TYPE, Double.class);
        register(primitiveToWrapper, wrapperToPrimitive, Float.TYPE, Float.class);
        register(primitiveToWrapper, wrapperToPrimitive, Integer.TYPE, Integer.class);
        register(primitiveToWrapper, wrapperToPrimitive, Long.TYPE, Long.class);
        register(primitiveToWrapper, wrapperToPrimitive, Short.TYPE, Short.class);
        register(primitiveToWrapper, wrapperToPrimitive, Void.TYPE, Void.class);
        PRIMITIVE_TO_WRAPPER = Collections.unmodifiableMap(primitiveToWrapper);
        WRAPPER_TO_PRIMITIVE = Collections.unmodifiableMap(wrapperToPrimitive);
    }

    /**
     * Writing both directions at once keeps each table the exact inverse of the other.
     */
    public static void register(Map<Class<?>, Class<?>> forward, Map<Class<?>, Class<?>> backward, Class<?> key, Class<?> value) {
        forward.put(key, value);
        backward.put(value, key);
    }

    /**
     * Example: Integer.class gives int.class, while String.class and int.class come back unchanged
     * because they are not wrapper keys.
     */
    public static <T> Class<T> unwrap(Class<T> cls) {
        Preconditions.checkNotNull(cls);
        Class<?> result = WRAPPER_TO_PRIMITIVE.get(cls);
        // The cast holds because a primitive class such as int.class is typed Class<Integer>,
        // sharing T with its wrapper.
        return (Class<T>) (result == null ? cls : result);
    }

    public static <T> Class<T> wrap(Class<T> cls) {
        Preconditions.checkNotNull(cls);
        Class<?> result = PRIMITIVE_TO_WRAPPER.get(cls);
        return (Class<T>) (result == null ? cls : result);
    }

    /**
     * The key set of an unmodifiable map is read-only, so callers cannot change the table through
     * it.
     */
    public static Set<Class<?>> primitiveTypes() {
        return PRIMITIVE_TO_WRAPPER.keySet();
    }

    public static Set<Class<?>> wrapperTypes() {
        return WRAPPER_TO_PRIMITIVE.keySet();
    }

    /**
     * True only for the nine wrapper classes, e.g. Void.class is true and int.class is false.
     */
    public static boolean isWrapperType(Class<?> type) {
        return WRAPPER_TO_PRIMITIVE.containsKey(Preconditions.checkNotNull(type));
    }
}
