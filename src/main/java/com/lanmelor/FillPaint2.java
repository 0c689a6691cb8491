package com.lanmelor;

import android.graphics.Paint;

public class FillPaint2 extends Paint {

    /** Paint created with the given flags and set to the FILL style. */
    public FillPaint2(PaintContext context, int flags) {
        // The context argument is not used. Only the flags reach Paint.
        super(flags);
        setStyle(Paint.Style.FILL);
    }

}
