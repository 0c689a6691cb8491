package com.lanmelor;

import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Makes the plain container view that an ad container holds.
 */
public class ViewFactory {

    public static ViewGroup create() {
        return new FrameLayout(AppGlobals.getApplication());
    }
}
