package com.lanmelor;

/** Implement {@code StateListener} to be notified when the state is changed. */
public interface StateListener {

    /**
     * Called when the state changes.
     *
     * @param state the new state
     */
    void onStateChanged(boolean state);
}
