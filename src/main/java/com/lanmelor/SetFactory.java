package com.lanmelor;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Creates sets: as a supplier, an empty insertion-ordered set; statically, hash sets.
 */
public class SetFactory implements Supplier2<Object> {
    public SetFactory(TypeAdapterProvider provider) {
    }

    @Override
    public Object get() {
        return new LinkedHashSet<>();
    }

    public static <E> Set<E> create() {
        return new HashSet<>();
    }

    /**
     * A hash set sized so that {@code expectedSize} elements fit without rehashing.
     */
    public static <E> Set<E> createWithExpectedSize(int expectedSize) {
        return new HashSet<>(capacityFor(expectedSize));
    }

    /**
     * The hash table capacity that holds {@code expectedSize} entries without rehashing.
     */
    static int capacityFor(int expectedSize) {
        return expectedSize < 3 ? expectedSize + 1 : (int) (expectedSize / 0.75F + 1.0F);
    }
}
