package com.lanmelor;

import android.view.View;

import androidx.core.view.OneShotPreDrawListener;

/**
 * Runs a task once, just before the view's next draw.
 */
public final class PreDrawHelper {

    private PreDrawHelper() {
    }

    public static OneShotPreDrawListener addPreDrawListener(View view, Runnable runnable) {
        return OneShotPreDrawListener.add(view, runnable);
    }
}
