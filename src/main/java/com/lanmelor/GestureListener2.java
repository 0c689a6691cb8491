/*
 * Callbacks for fling, scale, drag and transform gestures, each taking float arguments.
 */
package com.lanmelor;

public interface GestureListener2 {
    void onFling(float f, float f2, float f3, float f4);

    void onScale(float f, float f2, float f3);

    void onDrag(float f, float f2);

    void onTransform(float f, float f2, float f3, float f4, float f5);
}
