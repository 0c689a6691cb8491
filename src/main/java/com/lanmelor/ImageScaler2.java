/*
 * Single-method contract taking an ImageView and two float values.
 */
package com.lanmelor;

import android.widget.ImageView;

public interface ImageScaler2 {
    void applyScale(ImageView imageView, float f, float f2);
}
