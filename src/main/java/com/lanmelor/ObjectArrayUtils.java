/*
 * Static helpers for object arrays. They create typed arrays from a class or a reference array,
 * concatenate, prepend, append, copy ranges, fill arrays from collections, swap elements and check
 * elements for null. toTypedArray reuses the caller's array when it is large enough and otherwise
 * makes a new one of the same runtime type. When the array is larger than the content, it marks
 * the end with a null.
 */
package com.lanmelor;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Collection;

import javax.annotation.CheckForNull;

@NonnullElements
@Emulatable(emulated = true)
public final class ObjectArrayUtils {

    @PlatformDependent
    public static <T> T[] newArray(Class<T> type, int length) {
        return (T[]) Array.newInstance(type, length);
    }

    public static <T> T[] newArray(T[] reference, int length) {
        return CollectionUtils5.copyOf(reference, length);
    }

    @PlatformDependent
    public static <T> T[] concat(T[] first, T[] second, Class<T> type) {
        // The result length is the sum of both lengths. For example, lengths 2 and 3 give 5, and
        // the second array is copied starting at index 2.
        T[] result = newArray(type, first.length + second.length);
        System.arraycopy(first, 0, result, 0, first.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }

    @IgnorableResult
    public static Object[] checkElementsNotNull(Object... array) {
        return checkElementsNotNull(array, array.length);
    }

    @IgnorableResult
    public static Object[] checkElementsNotNull(Object[] array, int length) {
        // Only the first length slots are checked. The NullPointerException names the first null
        // index it finds.
        for (int i = 0; i < length; i++) {
            checkElementNotNull(array[i], i);
        }
        return array;
    }

    @IgnorableResult
    public static Object checkElementNotNull(@CheckForNull Object element, int index) {
        if (element == null) {
            throw new NullPointerException("at index " + index);
        }
        return element;
    }

    public static Object[] toArray(Collection<?> c) {
        // The array is sized from size(), so the collection must yield exactly that many elements
        // while it is iterated.
        return fillArray(c, new Object[c.size()]);
    }

    public static <T> T[] toTypedArray(
            Collection<?> collection, T[] pattern) {
        int size = collection.size();
        // Example: with a pattern of length 2 and size 5, a new array of length 5 is made. With a
        // pattern of length 10, the pattern itself is filled and slot 5 is set to null.
        T[] array = (pattern.length < size) ? newArray(pattern, size) : pattern;
        fillArray(collection, array);
        if (array.length > size) {
            array[size] = null;
        }
        return array;
    }

    @IgnorableResult
    public static Object[] fillArray(Iterable<?> elements, Object[] array) {
        int i = 0;
        for (Object element : elements) {
            // The array must have room for every element, or an ArrayIndexOutOfBoundsException is
            // thrown partway through.
            array[i++] = element;
        }
        return array;
    }

    public static void swap(Object[] array, int i, int j) {
        Object temp = array[i];
        array[i] = array[j];
        array[j] = temp;
    }

    // Copies a range of src into dst, growing dst if needed and null-terminating it when larger
    public static <T> T[] copyRangeInto(Object[] src, int offset, int len, T[] dst) {
        ArgumentChecks.checkPositionIndexes(offset, offset + len, src.length);
        if (dst.length < len) {
            dst = newArray(dst, len);
        } else if (dst.length > len) {
            // Slot len marks the end of the copied range for callers that read up to the first
            // null.
            dst[len] = null;
        }
        System.arraycopy(src, offset, dst, 0, len);
        return dst;
    }

    public static Object[] copyRange(Object[] elements, int start, int length) {
        ArgumentChecks.checkPositionIndexes(start, start + length, elements.length);
        // A zero length gives a new empty array without any copying.
        if (length == 0) {
            return new Object[0];
        }

        Object[] result = new Object[length];
        System.arraycopy(elements, start, result, 0, length);
        return result;
    }

    public static <T> T[] prepend(
            @ElementNullness T element, T[] array) {
        // The new array is one longer. The element goes at index 0, and the old elements shift up
        // by one.
        T[] result = newArray(array, array.length + 1);
        result[0] = element;
        System.arraycopy(array, 0, result, 1, array.length);
        return result;
    }

    public static <T> T[] append(
            T[] array, @ElementNullness T element) {
        // Arrays.copyOf keeps the runtime component type and leaves the new last slot for the
        // element.
        T[] result = Arrays.copyOf(array, array.length + 1);
        result[array.length] = element;
        return result;
    }
}
