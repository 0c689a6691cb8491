/*
 * Callbacks for dragging a child View. The defaults refuse edge locking, report no drag range and
 * ignore edge and capture events. Subclasses must decide capture, clamp vertical movement and
 * react to moves and release.
 */
package com.lanmelor;

import android.view.View;

public abstract class ViewDragCallback {
  public boolean isEdgeLocked(int edgeFlags) {
    return false;
  }
  
  public void onEdgeTouched(int edgeFlags, int pointerId) {}
  
  public void onEdgeDragStarted(int edgeFlags, int pointerId) {}
  
  public int getViewHorizontalDragRange(View child) {
    return 0;
  }
  
  public int getViewVerticalDragRange(View child) {
    return 0;
  }
  
  /**
   * By default the child is pinned at left 0, whatever dx is.
   */
  public int clampViewPositionHorizontal(View child, int left, int dx) {
    return 0;
  }
  
  public abstract int clampViewPositionVertical(View child, int top, int dy);
  
  public abstract void onViewPositionChanged(View changedView, int left, int top, int dx, int dy);
  
  public void onViewCaptured(View capturedChild, int activePointerId) {}
  
  public abstract void onViewReleased(View releasedChild, float xVelocity, float yVelocity);
  
  public void onEdgeStateChanged(int state) {}
  
  public abstract boolean tryCaptureView(View child, int pointerId);
  
  /**
   * Returns its input unchanged unless a subclass overrides it.
   */
  public int clampPosition(int kValue) {
    return kValue;
  }
}
