package com.lanmelor;

import android.animation.ObjectAnimator;
import android.graphics.Path;
import android.util.Property;

/**
 * Static entry points that pass their arguments unchanged to AnimatorCompatImpl and return its
 * animator.
 */
public class AnimatorFactory {
    public static <T> ObjectAnimator createIntAnimator(T t, Property<T, Integer> property, int... values) {
        return AnimatorCompatImpl.animateArgb(t, property, values);
    }

    /**
     * Path variants take one property, or property name, per coordinate together with the path
     * that supplies the values.
     */
    public static <T> ObjectAnimator createIntPathAnimator(T t, Property<T, Integer> xProperty, Property<T, Integer> yProperty, Path path) {
        return AnimatorCompatImpl.animateInt(t, xProperty, yProperty, path);
    }

    public static ObjectAnimator createNamedIntAnimator(Object o, String propertyName, int... values) {
        return AnimatorCompatImpl.animateNamedInt(o, propertyName, values);
    }

    public static ObjectAnimator createNamedIntPathAnimator(Object o, String xPropertyName, String yPropertyName, Path path) {
        return AnimatorCompatImpl.animateNamedIntPath(o, xPropertyName, yPropertyName, path);
    }

    public static <T> ObjectAnimator createFloatPathAnimator(T t, Property<T, Float> xProperty, Property<T, Float> yProperty, Path path) {
        return AnimatorCompatImpl.animateFloat(t, xProperty, yProperty, path);
    }

    public static ObjectAnimator createNamedFloatPathAnimator(Object o, String xPropertyName, String yPropertyName, Path path) {
        return AnimatorCompatImpl.animateFloatByName(o, xPropertyName, yPropertyName, path);
    }
}
