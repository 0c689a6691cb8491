package com.lanmelor;

/**
 * A piece of on-screen work that can be switched off (DelayedStopTask) and is run through
 * TaskRunnable; what it does is up to the subclass.
 */
public abstract class ScreenController {
    public boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public abstract void execute();
}
