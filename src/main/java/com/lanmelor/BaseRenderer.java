package com.lanmelor;

/**
 * Base class with an empty {@link #onLayoutChanged(int, int, int, int)};
 * subclasses implement {@link #onPosition(int)}.
 */
public abstract class BaseRenderer extends BaseHandler implements BaseCallback {

    @Override
    public void onLayoutChanged(int pageNumber, int offset, int resId, int attr) {
        // do nothing
    }

    /**
     * Redeclared abstract so every concrete subclass must supply onPosition.
     */
    @Override
    public abstract void onPosition(int pageNumber);
}
