package com.lanmelor;

import android.view.View;

/**
 * Forwards a press on sourceView to another target: posts DisallowInterceptRunnable and
 * CancelTouchTask on the view, and sets forwarding once the target has taken over.
 */
public abstract class TouchPressHandler {
    public final View sourceView;
    public boolean forwarding;
    public Runnable disallowIntercept;
    public Runnable triggerLongPress;

    public TouchPressHandler(View sourceView) {
        this.sourceView = sourceView;
    }

    /** Removes the runnables posted on the source view. */
    public void clearCallbacks() {
        if (triggerLongPress != null) {
            sourceView.removeCallbacks(triggerLongPress);
        }
        if (disallowIntercept != null) {
            sourceView.removeCallbacks(disallowIntercept);
        }
    }

    /** Returns whether forwarding to the target started. */
    public abstract boolean onForwardingStarted();
}
