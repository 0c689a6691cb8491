package com.lanmelor;

/**
 * Base class of a web view's layout and scroll listener with an empty
 * {@link #onLayoutChanged(int, int, int, int)}; subclasses implement {@link #onPosition(int)}.
 */
public abstract class BaseRenderer implements BaseCallback {

    public void onLayoutChanged(int pageNumber, int offset, int resId, int attr) {
        // do nothing
    }

    /**
     * Every concrete subclass must supply onPosition.
     */
    public abstract void onPosition(int pageNumber);
}
