package com.lanmelor;

import android.view.View;
import android.view.WindowInsets;

/**
 * One implementation of a host's insets: the host and the platform insets it wraps.
 */
public class InsetsCompatBase {
    public final InsetsCompatCreator host;
    public final WindowInsets insets;

    public InsetsCompatBase(InsetsCompatCreator host, WindowInsets insets) {
        this.host = host;
        this.insets = insets;
    }

    /** A copy of other's insets for another host. */
    public InsetsCompatBase(InsetsCompatCreator host, InsetsCompatBase other) {
        this(host, other.insets);
    }

    /** Takes the root view's bounds into the insets; nothing to take here. */
    public void consumeView(View rootView) {
    }
}
