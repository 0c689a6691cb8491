package com.lanmelor;

import android.view.View;

import java.lang.ref.WeakReference;

/** Written from its caller: ends AutoPageTurner's touch block on the view it still holds weakly. */
public final class HintRunnable implements Runnable {
    public final WeakReference viewRef;

    public HintRunnable(WeakReference viewRef) {
        this.viewRef = viewRef;
    }

    @Override
    public void run() {
        AutoPageTurner.touchEnabled = true;
        View view = (View) viewRef.get();
        if (view != null) {
            view.setOnTouchListener(null);
        }
    }
}
