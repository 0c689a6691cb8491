package com.hz.lib.xui.widget.button.shinebutton.interpolator;

/**
 * Easing curves of the shine button's animators.
 */
public enum Ease {
    /** Quartic ease-out: fast start, slow finish. */
    QUART_OUT
}
