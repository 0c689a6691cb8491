/*
 * Static helpers that create arrays, maps and sets, mostly by delegating to factory classes. Two
 * integer methods return their argument unchanged, and one method returns the declaring class of
 * an enum constant.
 */
package com.lanmelor;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;

@NonnullByDefault3
@EmulatedMarker(emulated = true)
public final class CollectionUtils5 {

    /**
     * A non-empty reference is first cut to length zero, so only its component type carries over.
     * For example, a 3-element String array and length 5 give a String[5] of nulls.
     */
    public static <T> T[] copyOf(T[] reference, int length) {
        if (reference.length != 0) {
            reference = Arrays.copyOf(reference, 0);
        }
        return Arrays.copyOf(reference, length);
    }

    /**
     * arrayOfType supplies only the runtime array class. Elements from start (inclusive) to end
     * (exclusive) come from `from`. Arrays.copyOfRange pads with nulls past from's length and
     * throws ArrayStoreException for an element of the wrong type.
     */
    public static <T> T[] copyOfRange(Object[] from, int start, int end, T[] arrayOfType) {
        return (T[]) Arrays.copyOfRange(from, start, end, arrayOfType.getClass());
    }

    public static <K, V> Map<K, V> newMap() {
        return MapFactory.create();
    }

    public static int identity(int iterations) {
        return iterations;
    }

    public static <E> Set<E> newHashSetWithExpectedSize(int expectedSize) {
        return SetFactory.createWithExpectedSize(expectedSize);
    }

    public static <E> Set<E> newSetWithExpectedSize(int expectedSize) {
        return PresizedSetFactory.createWithExpectedSize(expectedSize);
    }

    public static <E extends Enum<E>> Class<E> declaringClassOf(E e) {
        return e.getDeclaringClass();
    }

    public static <K, V> Map<K, V> newMapWithSize(int expectedSize) {
        return PresizedMapFactory.createWithExpectedSize(expectedSize);
    }

    @PlatformOnly
    public static MapMakerBuilder customizeMapMaker(MapMakerBuilder mapMakerBuilder) {
        // Returns whatever applyDefaults returns, which may or may not be the same builder.
        return mapMakerBuilder.applyDefaults();
    }

    public static <E> Set<E> newHashSet() {
        return SetFactory.create();
    }

    public static int capacity(int exponent) {
        return exponent;
    }

    public static <K, V> Map<K, V> newMapWithExpectedSize(int expectedSize) {
        return MapFactory.createWithExpectedSize(expectedSize);
    }
}
