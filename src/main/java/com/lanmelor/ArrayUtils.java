/*
 * Holds shared empty arrays and a binary search over the first len elements of an int array, which
 * must be sorted ascending.
 */
package com.lanmelor;

public class ArrayUtils {

    public static final int[] EMPTY_INTS = new int[0];
    public static final long[] EMPTY_LONGS = new long[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];

    public static int binarySearch(int[] arr, int len, int key) {
        int lo = 0;
        int hi = len - 1;

        while (lo <= hi) {
            // The unsigned shift halves the sum correctly even when lo + hi overflows int.
            int mid = (lo + hi) >>> 1;
            int midVal = arr[mid];

            if (midVal < key) {
                lo = mid + 1;
            } else if (midVal > key) {
                hi = mid - 1;
            } else {
                return mid;
            }
        }
        // When the key is absent this returns ~lo, the negative-encoded insertion point: searching
        // 5 in [1,3,7] ends with lo 2 and returns -3.
        return ~lo;
    }
}
