package ui.ui.view.bubble.shape;

/**
 * The side of a bubble its notch sits on; RoundedShapeDrawable draws by this order.
 */
public enum NotchSide {
    LEFT,
    RIGHT,
    TOP,
    BOTTOM
}
