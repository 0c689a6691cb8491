package com.lanmelor;

/**
 * Callback contract for pinch, drag and fling gestures with positions and velocities.
 */
public interface GestureListener {
    void onPinch(float scale, float x, float y);

    void onDrag(float deltaX, float deltaY);

    void onFling(float velocityX, float velocityY, float x, float y);
}
