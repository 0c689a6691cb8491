/*
 * Static helpers that test int bit flags against a mask.
 */
package com.lanmelor;

/**
 * A set of common bits flags.
 */
public class BitFlags {

    public static final int FIRST_BIT = 0x01;
    public static final int ALL_BITS = 0x7FFFFFFF;

    /**
     * True if any bit is shared, e.g. flags 0b0110 with mask 0b0010 gives true.
     */
    public static boolean intersects(int flags, int mask) {
        return (flags & mask) != 0;
    }

    public static boolean hasFirstBit(final int flags) {
        return intersects(flags, FIRST_BIT);
    }
}
