/*
 * Sets the transition bridge's epicenter to the stored view and rectangle at the moment the
 * runnable runs, not when it is built.
 */
package com.lanmelor;

import android.graphics.Rect;
import android.view.View;

public class ViewRectRunnable implements Runnable {
    public final Rect rect;
    public final View view;
    public final TransitionBridge bridge;

    public ViewRectRunnable(GroupViewHolder holder, TransitionBridge bridge, View view, Rect rect) {
        this.bridge = bridge;
        this.view = view;
        this.rect = rect;
    }

    @Override
    public void run() {
        this.bridge.setEpicenter(this.view, this.rect);
    }
}
