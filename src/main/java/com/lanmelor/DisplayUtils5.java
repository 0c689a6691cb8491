package com.lanmelor;

import android.content.Context;
import android.util.DisplayMetrics;

public final class DisplayUtils5 {
    /**
     * Holds the "width*height" size string, despite its name. Empty means not yet computed.
     */
    public static String cachedDensity = "";
    /**
     * -1 means the DPI has not been read yet.
     */
    public static int cachedDpi = -1;

    /**
     * Returns the device DPI from the DisplayMetrics of the application resources,
     * cached after the first successful lookup.
     *
     * @param context The context to access resources.
     * @return Device density DPI.
     */
    public static int getDensityDpi(Context context) {
        // A null context before the first lookup returns -1. Once cached, the context is ignored
        // and the value never refreshes.
        if (cachedDpi == -1 && context != null) {
            cachedDpi = context.getApplicationContext().getResources().getDisplayMetrics().densityDpi;
        }
        return cachedDpi;
    }

    /**
     * Retrieves the screen size of the device.
     *
     * @param context The context used to access resources.
     * @return The screen size as a string in the format "widthPixels*heightPixels".
     */
    public static String getScreenSize(Context context) {
        // Compute the size only while nothing is cached yet.
        if (StringHelper.isEmpty(cachedDensity) && context != null) {
            int screenWidth = getScreenWidth(context);
            int screenHeight = getScreenHeight(context);

            // If both width and height are valid, format them into the size string.
            if (screenWidth > 0 && screenHeight > 0) {
                cachedDensity = screenWidth + "*" + screenHeight;
            }
        }
        // Return the cached size.
        return cachedDensity;
    }

    /**
     * Returns the output screen width from the DisplayMetrics of the current resources.
     *
     * @param context The context to access resources.
     * @return Screen width in pixels.
     */
    public static int getScreenWidth(Context context) {
        if (context == null) {
            return 0;
        }
        // Reads the given context's resources rather than the application context's. A null
        // context gives 0.
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return displayMetrics != null ? displayMetrics.widthPixels : 0;
    }

    /**
     * Returns the output screen height from the DisplayMetrics of the current resources.
     *
     * @param context The context to access resources.
     * @return Screen height in pixels.
     */
    public static int getScreenHeight(Context context) {
        if (context == null) {
            return 0;
        }
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return displayMetrics != null ? displayMetrics.heightPixels : 0;
    }

}
