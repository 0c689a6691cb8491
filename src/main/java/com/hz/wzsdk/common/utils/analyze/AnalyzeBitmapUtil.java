package com.hz.wzsdk.common.utils.analyze;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

/**
 * Reads a QR code out of an image (a page's long-pressed picture): loads the image, decodes it
 * with zxing off the main thread and answers on the main thread.
 */
public class AnalyzeBitmapUtil {
    private final Activity mActivity;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public AnalyzeBitmapUtil(Activity activity) {
        mActivity = activity;
    }

    public void analyzeBitmap(final String imageUrl, final AnalyzeCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                String text = null;
                try {
                    bitmap = Glide.with(mActivity).asBitmap().load(imageUrl).submit().get();
                    text = decode(bitmap);
                } catch (Throwable e) {
                    text = null;
                }
                final Bitmap found = bitmap;
                final String result = text;
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback == null) {
                            return;
                        }
                        if (result != null) {
                            callback.onAnalyzeSuccess(found, result);
                        } else {
                            callback.onAnalyzeFailed();
                        }
                    }
                });
            }
        }).start();
    }

    /** The text of the code in the bitmap, or null when it holds none. */
    public static String decode(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            Result result = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
            return result.getText();
        } catch (Exception e) {
            return null;
        }
    }
}
