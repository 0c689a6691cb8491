package com.lanmelor;

/**
 * Base of the chapter-end tail overlay: the state changes the reader reports to it.
 */
public abstract class OverlayBase {

    /** Handles a requested tail state and returns the state now in force. */
    public abstract int handleTailAdState(int state);

    /** Called once the page shift that brings the tail into view is done. */
    public abstract void onTailAdShiftDone();
}
