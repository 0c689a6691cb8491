package com.lanmelor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

/**
 * Small list and array helpers.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    @SafeVarargs
    public static <T> ArrayList<T> asArrayList(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    /** True for a null or empty collection. */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /** The items in iteration order, in an array of the given array's type. */
    public static <T> T[] toArray(Iterable<? extends T> iterable, T[] array) {
        ArrayList<T> items = new ArrayList<>();
        Iterator<? extends T> iterator = iterable.iterator();
        while (iterator.hasNext()) {
            items.add(iterator.next());
        }
        return items.toArray(array);
    }
}
