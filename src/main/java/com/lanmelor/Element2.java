package com.lanmelor;

import constraint.layout.solver.core.widgets.AnchorType;

/**
 * A widget of the constraint layout's solver: its four side anchors, its visibility (a View
 * visibility, 8 = GONE), whether it has a baseline, and the name it is shown by in debug output.
 */
public class Element2 {
    public String debugName;
    public int visibility = 0;
    public boolean hasBaseline = false;
    public final ConstraintAnchor left = new ConstraintAnchor(this, AnchorType.LEFT);
    public final ConstraintAnchor top = new ConstraintAnchor(this, AnchorType.TOP);
    public final ConstraintAnchor right = new ConstraintAnchor(this, AnchorType.RIGHT);
    public final ConstraintAnchor bottom = new ConstraintAnchor(this, AnchorType.BOTTOM);
}
