/*
 * Acts on the first global layout callback only: when the toolbar view is visible and a host
 * exists, it hides the host's left first view.
 */
package com.lanmelor;

import android.view.View;
import android.view.ViewTreeObserver;

import base.app.ui.tracker.ActivityTracker;

public final class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public boolean done;
    public CompositeListener listener;

    public LayoutReadyListener(CompositeListener compositeListener) {
        listener = compositeListener;
    }

    @Override
    public void onGlobalLayout() {
        if (!done) {
            if (ReaderToolbarHelper.getToolbarView(listener) != null) {
                if (ReaderToolbarHelper.getToolbarView(listener).getVisibility() == View.VISIBLE) {
                    if (ActivityTracker.getHost(listener) != null) {
                        ActivityTracker.getHost(listener).setLeftFirstViewVisibility(false);
                    } else {
                        ActivityTracker.getHost(listener);
                    }
                }
            } else {
                ReaderToolbarHelper.getToolbarView(listener);
            }
            // Set even when nothing was hidden, so a toolbar or host that appears at a later
            // layout is never handled.
            done = true;
        }
    }
}
