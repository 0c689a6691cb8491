/*
 * Models one attachment point on a layout element and its link to another element's anchor.
 * connect records the target and adds this anchor to the target's dependents set, and reset undoes
 * both, so the two sides stay in step. getMargin then picks which spacing applies from the
 * visibility of this anchor's owner and the target's owner. isValidConnection decides which anchor
 * types may pair, and getSideAnchor maps an anchor to the one on the opposite side of its owner.
 */
package com.lanmelor;

import layout.engine.solver.model.VariableType;
import constraint.layout.solver.core.widgets.AnchorType;

import java.util.HashSet;
import java.util.Iterator;

public class ConstraintAnchor {
    /**
     * Stays null until some other anchor first connects to this one, so readers must handle null
     * as no dependents.
     */
    public HashSet<ConstraintAnchor> dependents = null;
    public int margin = 0;
    /**
     * A value of -1 means no gone margin; getMargin uses this only when it is above -1.
     */
    public int goneMargin = -1;
    public final Element2 owner;
    public ConstraintAnchor target;
    public final AnchorType type;
    public WidgetState widgetState;

    public int getMargin() {
        ConstraintAnchor constraintAnchor;
        // Checks run in order: an owner with visibility 8 gives 0, then a target owner with
        // visibility 8 gives goneMargin, else margin. Example: margin 16, goneMargin 4, target
        // owner visibility 8 gives 4; same anchor with a visible target gives 16.
        if (this.owner.visibility == 8) {
            return 0;
        }
        if (this.goneMargin > -1 && (constraintAnchor = this.target) != null && constraintAnchor.owner.visibility == 8) {
            return this.goneMargin;
        }
        return this.margin;
    }

    @Override
    public String toString() {
        return this.owner.debugName + ":" + this.type.toString();
    }

    public ConstraintAnchor(Element2 widget, AnchorType type) {
        this.owner = widget;
        this.type = type;
    }

    public boolean isConnected() {
        return this.target != null;
    }

    /**
     * Uses goneMargin -1 and keeps validation on, so an incompatible anchor is refused and false
     * returned.
     */
    public boolean connect(ConstraintAnchor anchor, int margin) {
        return connect(anchor, margin, -1, false);
    }

    public final ConstraintAnchor getSideAnchor() {
        // Ordinals 1 and 3 map to the owner's right and left, 2 and 4 to bottom and top; ordinals
        // 0 and 5 to 8 fall through to null; any other ordinal throws AssertionError.
        switch (this.type.ordinal()) {
            case 1:
                return this.owner.right;
            case 2:
                return this.owner.bottom;
            case 0:
            case 5:
            case 6:
            case 7:
            case 8:
                break;
            case 3:
                return this.owner.left;
            case 4:
                return this.owner.top;
            default:
                throw new AssertionError(this.type.name());
        }
        return null;
    }

    /**
     * Ignored while unconnected; connect also overwrites goneMargin, so this call only matters
     * after a connection exists.
     */
    public void setGoneMargin(int goneMargin) {
        if (isConnected()) {
            this.goneMargin = goneMargin;
        }
    }

    /**
     * A null anchor clears the link and still counts as success. forceConnection skips
     * isValidConnection, so any pair can be linked that way.
     */
    public boolean connect(ConstraintAnchor anchor, int margin, int goneMargin, boolean forceConnection) {
        if (anchor == null) {
            reset();
            return true;
        }
        if (!forceConnection && !isValidConnection(anchor)) {
            return false;
        }
        this.target = anchor;
        if (this.target.dependents == null) {
            this.target.dependents = new HashSet<>();
        }
        this.target.dependents.add(this);
        // Non-positive margins are stored as 0, e.g. -5 becomes 0, while goneMargin is stored as
        // given.
        if (margin > 0) {
            this.margin = margin;
        } else {
            this.margin = 0;
        }
        this.goneMargin = goneMargin;
        return true;
    }

    /**
     * Returns true when at least one anchor linked to this one has its opposite-side anchor on its
     * own owner connected too.
     */
    public boolean hasConnectedDependents() {
        HashSet<ConstraintAnchor> hashSet = this.dependents;
        if (hashSet == null) {
            return false;
        }
        Iterator<ConstraintAnchor> it = hashSet.iterator();
        while (it.hasNext()) {
            if (it.next().getSideAnchor().isConnected()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Removes this anchor from the old target's dependents before dropping the target, so the
     * target no longer lists it; margins go back to 0 and -1.
     */
    public void reset() {
        HashSet<ConstraintAnchor> hashSet;
        ConstraintAnchor constraintAnchor = this.target;
        if (!(constraintAnchor == null || (hashSet = constraintAnchor.dependents) == null)) {
            hashSet.remove(this);
        }
        this.target = null;
        this.margin = 0;
        this.goneMargin = -1;
    }

    /**
     * Creates the WidgetState once and resets the same instance on later calls, so the object is
     * reused between passes.
     */
    public void ensureWidgetState(PoolHolder poolHolder) {
        if (this.widgetState == null) {
            this.widgetState = new WidgetState(VariableType.UNRESTRICTED, null);
        } else {
            this.widgetState.reset();
        }
    }

    /**
     * Same-type pairs are valid, except baseline needs both owners to have one. Otherwise validity
     * depends on this anchor's ordinal.
     */
    public boolean isValidConnection(ConstraintAnchor anchor) {
        boolean z;
        boolean z2;
        boolean z3 = false;
        if (anchor == null) {
            return false;
        }
        AnchorType targetType = anchor.type;
        if (targetType == this.type) {
            if (this.type != AnchorType.BASELINE || (anchor.owner.hasBaseline && this.owner.hasBaseline)) {
                return true;
            }
            return false;
        }
        // Ordinals 0, 5, 7 and 8 accept no other type. 2 and 4 accept TOP or BOTTOM, and CENTER_Y
        // too when the target owner is a Guideline. 1 and 3 work the same way with LEFT, RIGHT and
        // CENTER_X. 6 accepts anything but BASELINE, CENTER_X and CENTER_Y. Example: ordinal 2 to
        // a Guideline's CENTER_Y is true, but to a plain element's CENTER_Y it is false.
        switch (this.type.ordinal()) {
            case 0:
            case 5:
            case 7:
            case 8:
                return false;
            case 2:
            case 4:
                if (targetType == AnchorType.TOP || targetType == AnchorType.BOTTOM) {
                    z2 = true;
                } else {
                    z2 = false;
                }
                if (anchor.owner instanceof Guideline) {
                    if (z2 || targetType == AnchorType.CENTER_Y) {
                        z3 = true;
                    }
                    return z3;
                } else if (z2) {
                    return true;
                } else {
                    return false;
                }
            case 1:
            case 3:
                if (targetType == AnchorType.LEFT || targetType == AnchorType.RIGHT) {
                    z = true;
                } else {
                    z = false;
                }
                if (anchor.owner instanceof Guideline) {
                    if (z || targetType == AnchorType.CENTER_X) {
                        z3 = true;
                    }
                    return z3;
                } else if (z) {
                    return true;
                } else {
                    return false;
                }
            case 6:
                if (targetType == AnchorType.BASELINE || targetType == AnchorType.CENTER_X || targetType == AnchorType.CENTER_Y) {
                    return false;
                }
                return true;
            default:
                throw new AssertionError(this.type.name());
        }
    }
}
