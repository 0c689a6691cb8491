package com.lanmelor;

/**
 * Bounds checks for byte transfers.
 */
public final class IoUtil {

    /** Throws unless offset and count lie within an array or buffer of the given size. */
    public static void checkOffsetAndCount(long size, long offset, long count) {
        if ((offset | count) < 0 || offset > size || size - offset < count) {
            throw new ArrayIndexOutOfBoundsException(
                    String.format("size=%s offset=%s byteCount=%s", size, offset, count));
        }
    }
}
