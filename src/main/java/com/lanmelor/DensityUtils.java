package com.lanmelor;

import android.content.Context;

/**
 * dp, sp and px conversions with the context's display density, rounded to the nearest pixel.
 */
public class DensityUtils {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dip2px(context, dp);
    }

    /** sp in pixels, with the app's scaled density. */
    public static int px2sp(float px) {
        float scaled = android.content.res.Resources.getSystem().getDisplayMetrics().scaledDensity;
        return (int) (px / scaled + 0.5f);
    }
}
