package com.lanmelor;

import co.nstant.in.cbor.model.MajorType;

/**
 * A CBOR tag number (major type 6) that marks the item written after it, such as 2 and 3 for a
 * positive and a negative bignum.
 */
public class CborSimpleValue extends CborElement {
    public final long value;

    public CborSimpleValue(long value) {
        super(MajorType.TAG);
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CborSimpleValue && super.equals(o) && value == ((CborSimpleValue) o).value;
    }

    @Override
    public int hashCode() {
        return super.hashCode() ^ Long.hashCode(value);
    }
}
