/*
 * Pairs an optional TargetItem with a boolean flag that cannot change after construction, exposed
 * as public fields and through getters.
 */
package com.lanmelor;

/** Holds a target together with a boolean flag. */
public final class FlaggedTarget {

    public final boolean flagged;
    public final TargetItem target;

    /**
     * Leaves the target null, so callers of getTarget() must handle null.
     */
    public FlaggedTarget(boolean flagged) {
        this(null, flagged);
    }

    public FlaggedTarget(TargetItem target, boolean flagged) {
        this.flagged = flagged;
        this.target = target;
    }

    public TargetItem getTarget() {
        return target;
    }

    public boolean isFlagged() {
        return flagged;
    }
}
