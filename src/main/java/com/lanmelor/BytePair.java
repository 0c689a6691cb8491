/*
 * Pairs two byte arrays. The arrays are stored by reference and not copied, so changes to their
 * contents show through both getters.
 */
package com.lanmelor;

public final class BytePair {
    public final byte[] mFirst;
    public final byte[] mSecond;

    public BytePair(byte[] first, byte[] second) {
        this.mFirst = first;
        this.mSecond = second;
    }

    public byte[] getFirst() {
        return this.mFirst;
    }

    public byte[] getSecond() {
        return this.mSecond;
    }
}
