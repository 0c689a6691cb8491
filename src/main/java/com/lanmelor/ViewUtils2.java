/*
 * Static view helpers: a RenderScript blur of a downscaled bitmap, main-thread checks and
 * dispatch, dp and pixel conversion, screen height, and drawable lookup. The blur creates and
 * releases its RenderScript objects within one call, and any failure there yields null. The
 * conversions read the density from the context's display metrics on every call.
 */
package com.lanmelor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.TypedValue;

public class ViewUtils2 {

    public static final Object lock = new Object();
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    public static TypedValue tempValue;

    public static Bitmap blurBitmap(Context context, Bitmap bitmap, int radius) {
        try {
            // Below API 26 no blur is attempted, and the method returns null.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                return null;
            }
            // Blurs a one-fifth copy, so a 1000×500 input returns a 200×100 result. A 2×2 input
            // rounds to 0×0, createScaledBitmap throws, and the method returns null.
            float downscale = 0.2f;
            Bitmap overlay = Bitmap.createScaledBitmap(bitmap,
                    Math.round(bitmap.getWidth() * downscale),
                    Math.round(bitmap.getHeight() * downscale),
                    false);
            Bitmap blurred = Bitmap.createBitmap(overlay);

            RenderScript renderScript = RenderScript.create(context);
            if (renderScript == null) {
                return null;
            }

            ScriptIntrinsicBlur theIntrinsic = null;
            Allocation tmpIn = null;
            Allocation tmpOut = null;
            try {
                theIntrinsic = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));

                tmpIn = Allocation.createFromBitmap(renderScript, overlay);
                tmpOut = Allocation.createFromBitmap(renderScript, blurred);
                // A radius outside the range above 0 up to 25 makes setRadius throw, and the outer
                // catch turns that into null.
                theIntrinsic.setRadius(radius);
                theIntrinsic.setInput(tmpIn);
                theIntrinsic.forEach(tmpOut);
                tmpOut.copyTo(blurred);
                return blurred;
            } finally {
                if (tmpIn != null) {
                    tmpIn.destroy();
                }
                if (tmpOut != null) {
                    tmpOut.destroy();
                }
                if (theIntrinsic != null) {
                    theIntrinsic.destroy();
                }
                renderScript.destroy();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return null;
    }

    public static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    public static void runOnMainThread(Runnable runnable) {
        // On the main thread the runnable runs at once, before this call returns. From any other
        // thread it is queued and runs later.
        if (isMainThread()) {
            runnable.run();
            return;
        }

        mainHandler.post(runnable);
    }

    /**
     * dp 转 px
     */
    public static float dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adds 0.5 but still returns a float, so 10 dp at density 2.75 gives 28.0.
        return dp * scale + 0.5f;
    }

    public static float parseDimension(Context context, String value) {
        float scale = context.getResources().getDisplayMetrics().density;
        float res = 0.0f;
        try {
            // An unparsable string such as "12dp" leaves res at 0, so the result is 0.5.
            res = Float.parseFloat(value);
        } catch (NumberFormatException ignored) {
        }
        return res * scale + 0.5f;
    }

    public static int pxToDp(Context context, float pxValue) {
        float dpi = context.getResources().getDisplayMetrics().density;
        // Replacing a density of zero or less with 1 prevents division by zero and a sign flip.
        if (dpi <= 0) {
            dpi = 1.0f;
        }
        // Adding 0.5 before the cast rounds positive values to the nearest int: 55 px at density 2
        // gives 27.5 + 0.5, which is 28 dp.
        return (int) (pxValue / dpi + 0.5f);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static Drawable getDrawable(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
