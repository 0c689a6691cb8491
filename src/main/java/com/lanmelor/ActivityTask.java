/*
 * Packages an Activity, a DataHolder and an ActivityAdHost as public final fields of a Runnable,
 * so all three travel together to whatever runs it.
 */
package com.lanmelor;

import android.app.Activity;

public final class ActivityTask implements Runnable {
    public final Activity activity;
    public final DataHolder dataHolder;
    public final ActivityAdHost callback;

    public ActivityTask(Activity activity, DataHolder dataHolder, ActivityAdHost callback) {
        this.activity = activity;
        this.dataHolder = dataHolder;
        this.callback = callback;
    }

    @Override
    public void run() {
    }
}
