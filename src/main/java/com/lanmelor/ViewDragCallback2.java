package com.lanmelor;

import android.view.View;

public abstract class ViewDragCallback2 {
	
	/**
     * Called when the captured view's position changes as the result of a drag or settle.
     * 
     * @param changedView View whose position changed
     * @param left New X coordinate of the left edge of the view
     * @param top New Y coordinate of the top edge of the view
     * @param dx Change in X position from the last call
     * @param dy Change in Y position from the last call
     */
    public abstract void onViewPositionChanged(View changedView, int left, int top,
            int dx, int dy);

    /**
     * Called when the child view is no longer being actively dragged.
     * @param releasedChild The child view that was released
     * @param xvel X velocity of the pointer as it left the screen in pixels per second.
     * @param yvel Y velocity of the pointer as it left the screen in pixels per second.
     */
    public abstract void onViewReleased(View releasedChild, float xvel, float yvel);
    
    /**
     * Return whether or not the child view can be dragged.
     */
    public abstract boolean canStartDrag();

    /**
     * The only clamp subclasses must supply; the horizontal one has a default.
     */
    public abstract int clampViewVertical(View child, int top, int dy);

    /**
     * Returns 0 by default, and the drag range is 0 as well, so horizontal dragging is off unless
     * overridden.
     */
    public int clampViewHorizontal(View child, int left, int dx) {
        return 0;
    }

    public int getViewHorizontalDragRange(View child) {
        return 0;
    }

    /**
     * @return the child index to use; by default the given index.
     */
    public int getOrderedChildIndex(int index) {
        return index;
    }
    
    /**
     * Edge drags are off unless a subclass returns true.
     */
    public boolean isEdgeEnabled(int edgeFlags) {
    	return false;
    }
    
    /**
     * Called for edge drags; ignores them by default.
     */
    public void onEdgeDragged(int edgeFlags, int pointerId) {
        // no-op
    }
}
