/*
 * Recreates the held activity, skipping it when the activity is finishing or already destroyed.
 */
package com.lanmelor;

import android.app.Activity;

public final class RecreateRunnable implements Runnable {
    public final Activity activity;

    public RecreateRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!this.activity.isFinishing() && !ActivityStateHelper.isActivityDestroyed(this.activity)) {
            this.activity.recreate();
        }

    }
}
