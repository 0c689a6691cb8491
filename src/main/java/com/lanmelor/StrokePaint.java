/*
 * Paint built with the given Paint flags that draws outlines only.
 */
package com.lanmelor;

import android.graphics.Paint;

public class StrokePaint extends Paint {
    public StrokePaint(ViewConfig unused, int anyFlag) {
        super(anyFlag);
        setStyle(Paint.Style.STROKE);
    }
}
