package com.lanmelor;

import co.nstant.in.cbor.model.SpecialType;

/**
 * A CBOR simple value (major type 7), such as null.
 */
public class SpecialValue extends SpecialItem {
    public static final SpecialValue FALSE = new SpecialValue(20);
    public static final SpecialValue TRUE = new SpecialValue(21);
    public static final SpecialValue NULL = new SpecialValue(22);

    public final int value;

    public SpecialValue(int value) {
        super(SpecialType.SIMPLE_VALUE);
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SpecialValue && super.equals(o) && value == ((SpecialValue) o).value;
    }

    @Override
    public int hashCode() {
        return super.hashCode() ^ value;
    }

    @Override
    public String toString() {
        return value == 20 ? "false" : value == 21 ? "true" : value == 22 ? "null" : "simple(" + value + ")";
    }
}
