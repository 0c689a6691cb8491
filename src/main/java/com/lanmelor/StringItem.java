package com.lanmelor;

import co.nstant.in.cbor.model.MajorType;

import java.util.Objects;

/**
 * A CBOR text string; null for an indefinite-length string whose chunks were not joined.
 */
public class StringItem extends FlaggedItem {
    public final String string;

    public StringItem(String string) {
        super(MajorType.UNICODE_STRING);
        this.string = string;
    }

    public String getString() {
        return string;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StringItem && super.equals(o) && Objects.equals(string, ((StringItem) o).string);
    }

    @Override
    public int hashCode() {
        return super.hashCode() ^ Objects.hashCode(string);
    }

    @Override
    public String toString() {
        return string;
    }
}
