package com.lanmelor;

import android.content.Context;

public class DisplayUtils {

    /** dp to pixels at the context's screen density, rounded. */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
