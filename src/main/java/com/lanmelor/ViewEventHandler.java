package com.lanmelor;

import android.view.View;

/**
 * Gets the touch on a menu item; true when it handled it.
 */
public interface ViewEventHandler {
    boolean onTouch(View view, ViewItem2 item);
}
