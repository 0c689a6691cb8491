/*
 * Holds a fixed buffer of bufferSize (40) entries, built and initialised in the constructor.
 * mergeRange cuts out a slice, combines it with another range by one of four calls and writes it
 * back in place; toBytes returns the buffer's byte form.
 */
package com.lanmelor;

public class RangeMerger {
    public com.baidu.b.a.b buffer;
    public static int mergeThreshold = 5;
    public static int bufferSize = 40;

    public RangeMerger() {
        buffer = new com.baidu.b.a.b(bufferSize);
        buffer.a(0, bufferSize, true);
    }

    public void mergeRange(com.baidu.b.a.b rangeToMerge, int startIndex, int length, int mergeIndex) {
        com.baidu.b.a.b sub = buffer.c(startIndex, startIndex + length);
        // mergeIndex picks one of four calls; any value outside 0 to 3 takes the same call as 1.
        switch (mergeIndex) {
            case 0: {
                sub.a(rangeToMerge);
                break;
            }
            case 1: {
                sub.c(rangeToMerge);
                break;
            }
            case 2: {
                sub.d(rangeToMerge);
                break;
            }
            case 3: {
                sub.b(rangeToMerge);
                break;
            }
            default: {
                sub.c(rangeToMerge);
                break;
            }
        }
        // Entries go back one by one at startIndex + i, so startIndex 10 with length 3 rewrites
        // entries 10, 11 and 12.
        for (int i = 0; i < length; i++) {
            buffer.a(startIndex + i, sub.c(i));
        }
    }

    public byte[] toBytes() {
        return buffer.a();
    }
}
