/*
 * Orders byte arrays first by length, then byte by byte.
 */
package com.lanmelor;

import java.util.Comparator;

public final class ByteArrayComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        byte[] arr1 = (byte[]) o1;
        byte[] arr2 = (byte[]) o2;
        // Length decides first: {5} sorts before {0, 0}.
        int lenComp = Integer.compare(arr1.length, arr2.length);

        if (lenComp != 0) {
            return lenComp;
        }

        for (int i = 0; i < arr1.length; i++) {
            // Bytes compare as signed values, so -1 sorts before 1.
            int cmp = Byte.compare(arr1[i], arr2[i]);
            if (cmp != 0) {
                return cmp;
            }
        }

        // Lengths and every byte matched, so this is 0.
        return lenComp;
    }
}
