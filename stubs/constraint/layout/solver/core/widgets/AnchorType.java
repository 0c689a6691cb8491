package constraint.layout.solver.core.widgets;

/**
 * Stand-in for a relocated copy of constraint-layout's anchor type (androidx constraintlayout-core
 * ConstraintAnchor.Type, not served under this name): the same constants in the same order.
 */
public enum AnchorType {
    NONE,
    LEFT,
    TOP,
    RIGHT,
    BOTTOM,
    BASELINE,
    CENTER,
    CENTER_X,
    CENTER_Y
}
