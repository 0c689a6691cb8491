package com.lanmelor;

import java.util.Arrays;

/**
 * Written from its callers: a growable list of ints, read back in the order added.
 */
public final class IntList {
    public int[] values = new int[4];
    public int size;

    public void add(int value) {
        if (size == values.length) {
            values = Arrays.copyOf(values, size * 2);
        }
        values[size++] = value;
    }

    public int[] toArray() {
        return Arrays.copyOf(values, size);
    }
}
