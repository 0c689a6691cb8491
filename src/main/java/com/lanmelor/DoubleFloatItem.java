/*
 * Special CBOR item holding a double-precision value, with its special type fixed to IEEE 754
 * double precision. Equality and hashing combine the superclass result with the value, and
 * toString prints only the number.
 */
package com.lanmelor;

import co.nstant.in.cbor.model.SpecialType;

import java.util.Objects;

public class DoubleFloatItem extends SpecialItem {

    public final double value;

    public DoubleFloatItem(double value) {
        super(SpecialType.IEEE_754_DOUBLE_PRECISION_FLOAT);
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof DoubleFloatItem) {
            // Equal only to another DoubleFloatItem that the superclass also considers equal and
            // whose value compares equal with Double.compare.
            return super.equals(obj) && Double.compare(this.value, ((DoubleFloatItem) obj).value) == 0;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Double.compare in equals treats NaN as equal to NaN and 0.0 as unequal to -0.0, which
        // matches Double's own hashCode, so equal items hash alike.
        return super.hashCode() ^ Objects.hashCode(Double.valueOf(this.value));
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }

    public double getValue() {
        return this.value;
    }

}
