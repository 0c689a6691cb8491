package com.lanmelor;

import android.view.View;

public class ShowLoadingRunnable implements Runnable {
    public final BackPressHandler handler;

    public ShowLoadingRunnable(BackPressHandler backPressHandler) {
        handler = backPressHandler;
    }

    @Override
    public void run() {
        // Always shows the loading view. Only when isDebugEnabled is set is false also passed
        // to setLoading.
        BackPressHandler.getLoadingView(handler).setVisibility(View.VISIBLE);
        if (AppFlags.isDebugEnabled) {
            BackPressHandler.setLoading(handler, false);
        }
    }
}
