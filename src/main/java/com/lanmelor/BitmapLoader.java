/*
 * Decodes bitmaps from resources or streams with one shared option set. It always uses RGB_565
 * pixels, and on screens above 240 dpi with density above 1.5 it sets both source and target
 * density to three quarters of the screen's dpi.
 */
package com.lanmelor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.util.Objects;

public final class BitmapLoader {

    /**
     * RGB_565 stores two bytes per pixel and has no alpha channel.
     */
    public static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.RGB_565;

    public static Bitmap decodeResource(Context context, int i) {
        checkNotNull(context);
        return BitmapFactory.decodeResource(context.getResources(), i, buildOptions(context));
    }

    public static Bitmap decodeStream(Context context, InputStream inputStream) {
        checkNotNull(context);
        checkNotNull(inputStream);
        return BitmapFactory.decodeStream(inputStream, null, buildOptions(context));
    }

    public static BitmapFactory.Options buildOptions(Context context) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = true;
        options.inPreferredConfig = BITMAP_CONFIG;
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inJustDecodeBounds = false;
        int i = context.getResources().getDisplayMetrics().densityDpi;
        float f = context.getResources().getDisplayMetrics().density;
        // Decode at a reduced density on high-density screens
        if (i > 240 && f > 1.5f) {
            // For example, 480 dpi at density 3.0 gives 360 for both inTargetDensity and
            // inDensity, while a 240 dpi screen keeps the defaults.
            int i2 = (int) (i * 0.75f);
            options.inTargetDensity = i2;
            options.inDensity = i2;
        }
        return options;
    }

    /**
     * Objects.requireNonNull throws NullPointerException on null, so the decode methods fail
     * before using the context or stream.
     */
    public static <T> void checkNotNull(T t) {
        Objects.requireNonNull(t);
    }
}
