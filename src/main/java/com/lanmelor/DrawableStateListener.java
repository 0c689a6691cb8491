package com.lanmelor;

import android.view.View;

/**
 * Hears a drawable's view go into and out of the pressed state.
 */
public interface DrawableStateListener {
    void onPressed(View view);

    void onReleased(View view);
}
