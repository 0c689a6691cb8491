/*
 * CBOR item of the special major type, identified by a non-null SpecialType, with a shared BREAK
 * instance. Two items are equal when the superclass comparison passes and both hold the same enum
 * constant.
 */
package com.lanmelor;

import co.nstant.in.cbor.model.MajorType;
import co.nstant.in.cbor.model.SpecialType;

import java.util.Objects;

public class SpecialItem extends CborElement {

    public final SpecialType type;

    public static final SpecialItem BREAK = new SpecialItem(SpecialType.BREAK);

    public SpecialItem(SpecialType type) {
        super(MajorType.SPECIAL);
        // Rejecting null here lets toString call name() and equals compare with == without checks.
        Objects.requireNonNull(type);
        this.type = type;
    }

    public SpecialType getSpecialType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SpecialItem)) {
            return false;
        }

        SpecialItem item = (SpecialItem) o;
        return super.equals(o) && (this.type == item.type);
    }

    @Override
    public int hashCode() {
        return super.hashCode() ^ Objects.hashCode(type);
    }

    @Override
    public String toString() {
        // Prints the enum constant's name, e.g. "BREAK".
        return type.name();
    }
}
