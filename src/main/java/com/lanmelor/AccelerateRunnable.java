package com.lanmelor;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Turns on hardware acceleration for the page's window.
 */
public class AccelerateRunnable implements Runnable {
    public final Activity activity;

    public AccelerateRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.getWindow() != null) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
    }
}
