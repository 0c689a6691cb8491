/*
 * Adds a mutable boolean flag to a CborElement and counts it in equality and hashing, so two items
 * equal in base state but flagged differently are unequal.
 */
package com.lanmelor;

import co.nstant.in.cbor.model.MajorType;

import java.util.Objects;

public class FlaggedItem extends CborElement {

    public boolean flagged = false;

    public FlaggedItem(MajorType majorType) {
        super(majorType);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof FlaggedItem)) {
            return false;
        }
        FlaggedItem other = (FlaggedItem) o;
        return super.equals(o) && this.flagged == other.flagged;
    }

    @Override
    public int hashCode() {
        // The hash changes when the flag changes, so flipping it while the item sits in a
        // hash-based collection breaks lookups.
        return super.hashCode() ^ Objects.hashCode(Boolean.valueOf(this.flagged));
    }

    public boolean isFlagged() {
        return this.flagged;
    }

    /**
     * Returns this so the call can be chained.
     */
    public FlaggedItem setFlagged(boolean flagged) {
        this.flagged = flagged;
        return this;
    }
}
