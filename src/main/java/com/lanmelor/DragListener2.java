/*
 * Receives a drag's movement as horizontal and vertical deltas.
 */
package com.lanmelor;

public interface DragListener2 {
    void onDrag(float dx, float dy);
}
