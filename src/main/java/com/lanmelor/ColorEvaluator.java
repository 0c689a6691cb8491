/*
 * Animator evaluator that blends two packed ARGB integer colors in linear light. Each channel is
 * unpacked to 0..1, and red, green and blue are raised to the 2.2 power. Each channel is then
 * mixed at the animation fraction with StringUtils3.lerp, re-encoded with the inverse power and
 * packed back into an Integer. One shared instance is exposed through INSTANCE and getInstance.
 */
package com.lanmelor;

import android.animation.TypeEvaluator;

public class ColorEvaluator implements TypeEvaluator {
    public static final ColorEvaluator INSTANCE = new ColorEvaluator();

    public static ColorEvaluator getInstance() {
        return INSTANCE;
    }

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        int startColor = ((Integer) startValue).intValue();
        // Alpha is scaled to 0..1 but stays linear; only the three color channels pass through the
        // 2.2 curve.
        float startA = (((float) ((startColor >> 24) & 255)) / 255.0f) + 0.0f;
        float startR = (float) Math.pow((double) ((((float) ((startColor >> 16) & 255)) / 255.0f) + 0.0f), 2.2d);
        float startG = (float) Math.pow((double) ((((float) ((startColor >> 8) & 255)) / 255.0f) + 0.0f), 2.2d);
        float startB = (float) Math.pow((double) ((((float) ((startColor >> 0) & 255)) / 255.0f) + 0.0f), 2.2d);
        int endColor = ((Integer) endValue).intValue();
        float endA = (((float) ((endColor >> 24) & 255)) / 255.0f) + 0.0f;
        float endR = (float) Math.pow((double) ((((float) ((endColor >> 16) & 255)) / 255.0f) + 0.0f), 2.2d);
        float endG = (float) Math.pow((double) ((((float) ((endColor >> 8) & 255)) / 255.0f) + 0.0f), 2.2d);
        float endB = (float) Math.pow((double) ((((float) ((endColor >> 0) & 255)) / 255.0f) + 0.0f), 2.2d);
        // Each channel is mixed separately, passing end, start, the fraction and start again to
        // StringUtils3.lerp.
        float a = StringUtils3.lerp(endA, startA, fraction, startA);
        float r = StringUtils3.lerp(endR, startR, fraction, startR);
        float g = StringUtils3.lerp(endG, startG, fraction, startG);
        float b = StringUtils3.lerp(endB, startB, fraction, startB);
        // 0.4545... is 1/2.2, undoing the earlier power so the mixed value is back in encoded
        // space.
        float gammaR = (float) Math.pow((double) r, 0.45454545454545453d);
        float gammaG = (float) Math.pow((double) g, 0.45454545454545453d);
        float gammaB = (float) Math.pow((double) b, 0.45454545454545453d);
        // Channels are rounded to 0..255 and shifted into their ARGB bytes; e.g. a red byte of 128
        // becomes about 0.22 in linear light and returns to 128 after the inverse power.
        return Integer.valueOf((Math.round(gammaB * 255.0f) << 0) | (Math.round(gammaG * 255.0f) << 8) | (Math.round(gammaR * 255.0f) << 16) | (Math.round(255.0f * a) << 24));
    }
}
