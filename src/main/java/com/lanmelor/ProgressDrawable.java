/*
 * Builds a composite drawable from one toggle layer followed by two ring progress layers, each
 * ring given the same int.
 */
package com.lanmelor;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ProgressDrawable extends CompositeDrawable<RingProgressDrawable, ToggleDrawable> {
    public ProgressDrawable(int i, Context context) {
        super(new Drawable[]{new ToggleDrawable(), new RingProgressDrawable(i), new RingProgressDrawable(i)}, context);
    }
}
