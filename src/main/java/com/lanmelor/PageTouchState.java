package com.lanmelor;

/**
 * Told by the edge-swipe touch handler ({@link SwipeTouchListener}) when a swipe has gone far
 * enough to count: 0 for a swipe from the left edge, 1 from the right. It keeps the edge callback
 * it was made with, if any.
 */
public abstract class PageTouchState {
    public final SlideBackCallback callback;

    public PageTouchState() {
        this(null);
    }

    public PageTouchState(SlideBackCallback callback) {
        this.callback = callback;
    }

    public abstract void onStateChanged(int edge);
}
