/*
 * Behaviorless holder whose callers set and read a ToolbarView, a global-layout listener and an
 * attached flag directly.
 */
package com.lanmelor;

import android.view.ViewTreeObserver;

import app.ui.menu.ToolbarView;

public final class LayoutWatcher {
    public boolean isAttached;
    public ToolbarView layoutHolder;
    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    public LayoutWatcher() {
        super();
    }

}
