package com.hz.lib.xui.widget.imageview.crop;

/**
 * The part of the crop window a touch grabs: a corner, an edge or the whole window (CENTER).
 */
public enum Handle {
    TOP_LEFT,
    TOP_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_RIGHT,
    LEFT,
    TOP,
    RIGHT,
    BOTTOM,
    CENTER
}
