package com.hz.lib.xui.widget.imageview.strategy;

/**
 * How a loaded image is fitted to its view; DEFAULT adds no scaling transform.
 */
public enum AlignEnum {
    DEFAULT,
    FIT_CENTER,
    CENTER_CROP,
    CENTER_INSIDE,
    CIRCLE_CROP
}
