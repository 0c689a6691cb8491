package com.lanmelor;

import java.util.Objects;

import co.nstant.in.cbor.model.SpecialType;

/**
 * A CBOR special item that carries a float value.
 */
public class SpecialFloat extends SpecialItem {
    public final float value;

    public SpecialFloat(SpecialType type, float value) {
        super(type);
        this.value = value;
    }

    public float getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof SpecialFloat) {
            return super.equals(obj) && Float.compare(this.value, ((SpecialFloat) obj).value) == 0;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return super.hashCode() ^ Objects.hashCode(Float.valueOf(this.value));
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
