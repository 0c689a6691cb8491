package com.lanmelor;

import android.view.View;

/**
 * Told on every frame of a view's property animation.
 */
public interface ValueUpdateListener {
    void onAnimationUpdate(View view);
}
