package com.hz.lib.xutil.display;

import com.hz.lib.xutil.XUtil;

/** Stand-in for the XUtil helper library class of the same name, written from its callers. */
public class ScreenUtils {

    public static int getScreenWidth() {
        return XUtil.getContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return XUtil.getContext().getResources().getDisplayMetrics().heightPixels;
    }
}
