package com.lanmelor;

import android.graphics.Paint;

/**
 * The paint that layers and content groups draw with.
 */
public class LayerPaint extends Paint {
    public LayerPaint() {
        super();
    }

    public LayerPaint(int flags) {
        super(flags);
    }
}
