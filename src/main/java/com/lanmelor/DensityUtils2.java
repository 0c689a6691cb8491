/*
 * Converts dp to pixels by screen density, adding 0.5 before truncating.
 */
package com.lanmelor;

import android.content.Context;

/**
 * 像素转换
 *
 */
public final class DensityUtils2 {

    public static int dp2px(Context context, float dpValue) {
        if(context == null){
            AdLog.logError("ADallianceLog","DecoratorUtils: context is null when dp2px");
            // With no context, the dp value is returned unscaled.
            return (int) dpValue;
        }
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f) ;
    }
}
