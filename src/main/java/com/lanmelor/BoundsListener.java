package com.lanmelor;

import android.graphics.RectF;

/**
 * Interface to listen to bounds changes.
 */
public interface BoundsListener {
    /**
     * <p>Callback when the bounds has been changed.</p>
     *
     * @param newBounds the new bounds
     */
    void onBoundsChanged(RectF newBounds);
}
