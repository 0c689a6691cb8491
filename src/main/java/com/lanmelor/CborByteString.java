/*
 * CBOR byte-string item that keeps the given array reference as is, with no copy; null stays null,
 * and getBytes returns that same reference.
 */
package com.lanmelor;

import co.nstant.in.cbor.model.MajorType;

import java.util.Arrays;

public class CborByteString extends FlaggedItem {
    public final byte[] bytes;

    public CborByteString(byte[] value) {
        super(MajorType.BYTE_STRING);
        if (value == null) {
            bytes = null;
        } else {
            bytes = value;
        }
    }

    public byte[] getBytes() {
        if (bytes == null) {
            return null;
        } else {
            return bytes;
        }
    }

    /**
     * Equality needs both the superclass check and equal array contents, where two null arrays
     * count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CborByteString)) {
            return false;
        } else {
            CborByteString other = (CborByteString) o;
            return super.equals(o) && Arrays.equals(bytes, other.bytes);
        }
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode gives 0 for a null array, so the hash then equals the superclass hash.
        return super.hashCode() ^ Arrays.hashCode(bytes);
    }
}
