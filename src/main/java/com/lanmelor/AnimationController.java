package com.lanmelor;

/**
 * A transition between two drawable states: it can be started and stopped, and the ones that
 * can run backwards say so in isReversed and do it in reverse.
 */
public abstract class AnimationController {

    /**
     * The argument is the marker the subclasses pass (always null); it is not kept.
     */
    public AnimationController(Object marker) {
    }

    public abstract void start();

    public abstract void stop();

    public void reverse() {
    }

    public boolean isReversed() {
        return false;
    }
}
