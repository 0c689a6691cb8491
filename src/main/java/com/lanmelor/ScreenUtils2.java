package com.lanmelor;

import android.content.res.Resources;

/**
 * Screen measures for the soft-keyboard watch.
 */
public class ScreenUtils2 {

    /** Smallest change of the visible height, in pixels, that counts as the keyboard (100 dp). */
    public static int keyboardHeightThreshold() {
        return (int) (100 * Resources.getSystem().getDisplayMetrics().density);
    }
}
