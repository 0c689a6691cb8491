package com.lanmelor;

/**
 * A context (an activity) that shows toasts itself; ViewUtils hands it the message instead of
 * making a platform Toast.
 */
public interface ToastHost {

    /** A long toast. */
    void showToast(int length, String msg);

    /** A toast shown for duration ms at gravity. */
    void showToastWithDuration(int length, String msg, int duration, int gravity);
}
