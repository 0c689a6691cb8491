package com.lanmelor;

import android.util.Log;

import blink.init.BlinkInitHelper;

/**
 * Debug builds only: reports on the main thread that the web kernel setup has finished.
 */
public class InitDoneNotifier implements Runnable {
    public final BlinkInitHelper helper;

    public InitDoneNotifier(BlinkInitHelper helper) {
        this.helper = helper;
    }

    @Override
    public void run() {
        Log.d(BlinkInitHelper.class.getSimpleName(), "initBWebkit done, initialized=" + helper.initialized);
    }
}
