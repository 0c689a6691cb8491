/*
 * Callback that receives two float values for each drag.
 */
package com.lanmelor;

public interface DragListener {
    void onDrag(float f, float f2);
}
