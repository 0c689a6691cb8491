package com.lanmelor;

import android.view.View;

/** Posted on a view (CursorUtils.postOnLayout): once the view is attached, asks it to lay out again. */
public class LayoutRunnable implements Runnable {
    public final View view;

    public LayoutRunnable(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.requestLayout();
    }
}
