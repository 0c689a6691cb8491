package com.hz.lib.xutil.display;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;

/** Stand-in for the XUtil helper library class of the same name, written from its callers. */
public class BarUtils {

    public static int getNavigationBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return id != 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static void setNavBarVisibility(Activity activity, boolean visible) {
        View decor = activity.getWindow().getDecorView();
        int flags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        int ui = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(visible ? ui & ~flags : ui | flags);
    }
}
