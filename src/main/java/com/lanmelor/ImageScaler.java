/*
 * Contract for scaling an ImageView by separate x and y factors.
 */
package com.lanmelor;

import android.widget.ImageView;

public interface ImageScaler {

    void scale(ImageView imageView, float scaleX, float scaleY);
}
