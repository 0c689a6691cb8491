package com.lanmelor;

import java.math.BigInteger;

/**
 * Base of the CBOR builders: holds the builder to return to when this one ends, and turns plain
 * values into CBOR items.
 */
public abstract class AbstractBuilder<T> {
    public final T parent;

    public AbstractBuilder(T parent) {
        this.parent = parent;
    }

    public T getParent() {
        return parent;
    }

    /** Adds an item to the container this builder fills; a builder that fills none refuses. */
    public AbstractBuilder<T> add(CborElement item) {
        throw new IllegalStateException("This builder does not take items");
    }

    public CborElement createLong(long value) {
        if (value >= 0) {
            return new UnsignedIntegerItem(BigInteger.valueOf(value));
        }
        return new CborInteger(BigInteger.valueOf(value));
    }

    public CborElement createDouble(double value) {
        return new DoubleFloatItem(value);
    }

    public CborElement createFloat(float value) {
        return new SinglePrecisionFloat(value);
    }

    public CborElement createBoolean(boolean value) {
        return value ? SpecialValue.TRUE : SpecialValue.FALSE;
    }

    public CborElement createBytes(byte[] bytes) {
        return new CborByteString(bytes);
    }

    public CborElement createString(String string) {
        return new StringItem(string);
    }
}
