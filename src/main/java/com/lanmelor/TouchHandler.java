package com.lanmelor;

import android.os.Handler;

/**
 * Owner of a cancel control: the listener told when the user cancels, and the handler whose
 * pending what-1 message the cancel drops.
 */
public class TouchHandler {
    public Handler handler;
    public CancelListener listener;
}
