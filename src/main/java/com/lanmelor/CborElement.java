package com.lanmelor;

import java.util.Objects;

import co.nstant.in.cbor.model.MajorType;

/**
 * A CBOR data item: its major type and the tag it carries, if any.
 */
public class CborElement {
    public final MajorType majorType;
    public Tag tag;

    public CborElement(MajorType majorType) {
        this.majorType = majorType;
    }

    public MajorType getMajorType() {
        return majorType;
    }

    /**
     * The item's tag, made (untagged, number -1) on first use so that a number can be set on it.
     */
    public Tag getTag() {
        if (tag == null) {
            tag = new Tag();
        }
        return tag;
    }

    public boolean hasTag() {
        return tag != null && tag.number >= 0;
    }

    @Override
    public boolean equals(Object object) {
        if (object instanceof CborElement) {
            CborElement other = (CborElement) object;
            long number = hasTag() ? tag.number : -1;
            long otherNumber = other.hasTag() ? other.tag.number : -1;
            return majorType == other.majorType && number == otherNumber;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(majorType, hasTag() ? tag.number : -1);
    }

    /**
     * A semantic tag number; -1 means none.
     */
    public static class Tag {
        public long number = -1;

        public void setNumber(long number) {
            this.number = number;
        }

        public long getNumber() {
            return number;
        }
    }
}
