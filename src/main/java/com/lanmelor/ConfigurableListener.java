package com.lanmelor;

/**
 * Told when the page's window is shown or hidden.
 */
public interface ConfigurableListener {
    default void onVisibilityChanged(boolean isShowing) {
    }
}
