/*
 * Holds a native memory address together with a length, as a plain mutable pair.
 */
package com.lanmelor;

public final class NativeBuffer {
    public long address;
    public int length;

    public NativeBuffer(long address, int length) {
        this.address = address;
        this.length = length;
    }
}
