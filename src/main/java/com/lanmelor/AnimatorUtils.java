/*
 * Static helpers that each forward to one ObjectAnimator factory and return the animator
 * unstarted, so the caller still sets duration and calls start.
 */
package com.lanmelor;

import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.graphics.Path;
import android.util.Property;

/**
 * ofArgb and the Path-driven ofInt and ofFloat overloads exist only from API 21, so every helper
 * here needs that level.
 */
@TargetApi(21)
public class AnimatorUtils {

    /**
     * ofArgb interpolates each ARGB channel separately, so red to blue passes through purple
     * rather than through the numeric ints in between.
     */
    public static <T> ObjectAnimator animateArgb(T target, Property<T, Integer> colorProperty, int... colors) {
        return ObjectAnimator.ofArgb(target, colorProperty, colors);
    }

    /**
     * The path's x coordinate drives xProperty and its y coordinate drives yProperty, so one
     * animator moves both values along the curve.
     */
    public static <T> ObjectAnimator animateInt(T target, Property<T, Integer> xProperty, Property<T, Integer> yProperty, Path path) {
        return ObjectAnimator.ofInt(target, xProperty, yProperty, path);
    }

    /**
     * Android 21+
     */
    public static ObjectAnimator animateArgbByName(Object target, String colorProperty, int... colors) {
        return ObjectAnimator.ofArgb(target, colorProperty, colors);
    }

    /**
     * Name-based variant: ObjectAnimator looks up the setter for each property name on the target
     * by reflection.
     */
    public static ObjectAnimator animateIntByName(Object target, String xPropertyName, String yPropertyName, Path path) {
        return ObjectAnimator.ofInt(target, xPropertyName, yPropertyName, path);
    }

    public static <T> ObjectAnimator animateFloat(T target, Property<T, Float> xProperty, Property<T, Float> yProperty, Path path) {
        return ObjectAnimator.ofFloat(target, xProperty, yProperty, path);
    }

    public static ObjectAnimator animateFloatByName(Object target, String xPropertyName, String yPropertyName, Path path) {
        return ObjectAnimator.ofFloat(target, xPropertyName, yPropertyName, path);
    }

}
