package com.lanmelor;

/** Defaults of the motion paths. */
public final class MotionDefaults {
    /** No easing type set (-1, "unset"). */
    public static final int EASING_TYPE = -1;

    private MotionDefaults() {
    }
}
