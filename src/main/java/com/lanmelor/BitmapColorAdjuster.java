/*
 * Applies saturation, brightness and contrast adjustments to a source bitmap by drawing it through
 * a combined ColorMatrix onto a new ARGB_8888 copy. The int setters map a 0–256 slider range onto
 * the float fields and return this for chaining. createFilteredBitmap then rebuilds only the
 * matrix named by its mode argument and combines all three. The component matrices are kept as
 * fields, so an adjustment set in an earlier call stays in effect in later ones.
 */
package com.lanmelor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import com.hz.lib.xutil.display.DrawableUtils;

public class BitmapColorAdjuster {
    /**
     * 饱和度 0 ~ 256对应0 ~ 2
     * 默认为 1
     */
    public float saturation = 1f;

    /**
     * 亮度 0 ~ 256对应-128~128
     * 默认为 0
     */
    public float brightness = 0f;

    /**
     * 对比度 0~256对应0.5 ~ 1.5
     * 默认为 1
     */
    public float contrast = 1f;

    public float getBrightness() {
        return brightness;
    }

    public float getContrast() {
        return contrast;
    }

    public float getSaturation() {
        return saturation;
    }

    public BitmapColorAdjuster(Bitmap bitmap) {
        this.bitmap = bitmap;

    }

    public BitmapColorAdjuster() {
    }
    public BitmapColorAdjuster setBitmap(Bitmap bitmap){
        this.bitmap = bitmap;
        return this;
    }
    //饱和度 0 ~ 256对应0 ~ 2
    public BitmapColorAdjuster setSaturation(int saturation) {
        // Divides by 128, so 128 yields the neutral 1.0, 0 yields grey and 256 yields 2.0.
        this.saturation = saturation * 1.0f / 128;
        return this;
    }

    //亮度 0 ~ 256对应-128 ~ 128
    public BitmapColorAdjuster setBrightness(int brightness) {
        // Shifts the slider so 128 is neutral; for example 200 adds 72 to each colour channel.
        this.brightness = brightness - 128;
        return this;
    }

    //对比度 0~256对应0.5 ~ 1.5
    public BitmapColorAdjuster setContrast(int contrast) {
        // contrast / 2 is integer division, so odd inputs round down: 100 gives (50 + 64) / 128 ≈
        // 0.89, 0 gives 0.5 and 256 gives 1.5.
        this.contrast = (float) ((contrast / 2 + 64) / 128.0);
        return this;
    }

    public Bitmap bitmap;
    public ColorMatrix resultMatrix = null;//合成后的颜色矩阵
    public ColorMatrix saturationMatrix = null;//饱和度的颜色矩阵
    public ColorMatrix contrastMatrix = null;//对比度颜色矩阵
    public ColorMatrix brightnessMatrix = null;//亮度颜色矩阵

    public boolean hasBitmap() {
        return bitmap != null;
    }

    public static final int MODE_SATURATION = 0;//饱和度
    public static final int MODE_BRIGHTNESS = 1;//亮度
    public static final int MODE_CONTRAST = 2;//对比度

    /**
     * Returns null when no source bitmap is set or the copy cannot be allocated; the source bitmap
     * itself is only read.
     */
    public Bitmap createFilteredBitmap(int mode) {
        if (bitmap == null) {
            return null;
        }
        Bitmap retBm = DrawableUtils.createBitmapSafely(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888, 1);
        if (retBm == null) {
            return null;
        }
        Canvas canvas = new Canvas(retBm);
        Paint paint = new Paint();
        paint.setAntiAlias(true);

        // Created lazily and reused; a new ColorMatrix is identity, so an adjustment never chosen
        // has no effect.
        if (resultMatrix == null) {
            resultMatrix = new ColorMatrix();
        }
        if (saturationMatrix == null) {
            saturationMatrix = new ColorMatrix();
        }
        if (contrastMatrix == null) {
            contrastMatrix = new ColorMatrix();
        }
        if (brightnessMatrix == null) {
            brightnessMatrix = new ColorMatrix();
        }
        // An unrecognised mode rebuilds nothing and only reapplies the stored matrices.
        switch (mode) {
            case MODE_SATURATION:
                saturationMatrix.reset();
                saturationMatrix.setSaturation(saturation);
                break;
            case MODE_BRIGHTNESS:

                brightnessMatrix.reset();
                brightnessMatrix.set(new float[]{
                        1, 0, 0, 0, brightness,
                        0, 1, 0, 0, brightness,
                        0, 0, 1, 0, brightness,
                        0, 0, 0, 1, 0
                });

                break;
            case MODE_CONTRAST:
                //偏移量使中间灰度 128 保持不变
                float AlterValue = (1 - contrast) * 128;
                contrastMatrix.reset();
                contrastMatrix.set(new float[]{
                        contrast, 0, 0, 0, AlterValue,
                        0, contrast, 0, 0, AlterValue,
                        0, 0, contrast, 0, AlterValue,
                        0, 0, 0, 1, 0
                });
                break;
        }
        resultMatrix.reset();

        // Each postConcat multiplies the new matrix on the left, so saturation is applied first,
        // then brightness, then contrast.
        resultMatrix.postConcat(saturationMatrix);
        resultMatrix.postConcat(brightnessMatrix);
        resultMatrix.postConcat(contrastMatrix);

        paint.setColorFilter(new ColorMatrixColorFilter(resultMatrix));
        canvas.drawBitmap(bitmap, 0, 0, paint);

        return retBm;
    }
}
