package com.lanmelor;

import android.graphics.drawable.Drawable;

/**
 * Base of the project's own drawables.
 */
public abstract class BaseDrawable2 extends Drawable {
}
