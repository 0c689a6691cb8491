/*
 * Paint whose style is set to fill when it is built, taking its flags from the caller.
 */
package com.lanmelor;

import android.graphics.Paint;

/**
 * Paint for filling
 *
 */
public class FillPaint extends Paint {

    public FillPaint(final ViewConfig config, int flags) {
        super(flags);
        this.setStyle(Style.FILL);
    }
}
