package com.lanmelor;

/** Written from its callers. */

public class ColorFilterCallback {
    public ColorFilterCallback(android.graphics.PorterDuffColorFilter arg0) {
    }

}
