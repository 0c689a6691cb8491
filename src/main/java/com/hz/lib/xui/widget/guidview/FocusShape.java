package com.hz.lib.xui.widget.guidview;

/** The outline of the lit area of a GuideCaseView. */
public enum FocusShape {
    CIRCLE,
    ROUNDED_RECTANGLE
}
