/*
 * Callback receiving a dragged view with its bottom max offset and vertical offset.
 */
package com.lanmelor;

import android.view.View;

public interface PositionListener {

    void onDrag(View view, float bottomMaxOffset, float verticalOffset);
}
