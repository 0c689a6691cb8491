/*
 * Base for CBOR integer items holding a BigInteger. Items are equal only when the superclass
 * comparison passes and the values match, and the hash combines both parts.
 */
package com.lanmelor;

import co.nstant.in.cbor.model.MajorType;

import java.math.BigInteger;
import java.util.Objects;

public abstract class IntegerItem extends CborElement {

    public final BigInteger value;

    public IntegerItem(MajorType majorType, BigInteger value) {
        super(majorType);

        // Null is rejected here with a NullPointerException, so equals, hashCode and toString use
        // value without checks.
        Objects.requireNonNull(value);
        this.value = value;
    }

    public BigInteger getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof IntegerItem)) {
            return false;
        }

        IntegerItem item = (IntegerItem) o;
        return super.equals(o) && (this.value.equals(item.value));
    }

    @Override
    public int hashCode() {
        return super.hashCode() ^ value.hashCode();
    }

    @Override
    public String toString() {
        return value.toString();
    }
}
