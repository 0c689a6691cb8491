/*
 * Creates int and float ObjectAnimators in two forms. One form drives a single property through a
 * list of values. The other drives an x/y pair of properties along a Path. Each form comes in a
 * Property-object variant and a property-name variant.
 */
package com.lanmelor;

import android.animation.ObjectAnimator;
import android.graphics.Path;
import android.util.Property;

/**
 * Static entry points that pass their arguments unchanged to the framework's ObjectAnimator and
 * return its animator.
 */
public class AnimatorFactory {
    public static <T> ObjectAnimator createIntAnimator(T t, Property<T, Integer> property, int... values) {
        return ObjectAnimator.ofInt(t, property, values);
    }

    /**
     * The Path's x coordinate feeds xProperty and its y coordinate feeds yProperty, so one
     * animator moves both values along the curve.
     */
    public static <T> ObjectAnimator createIntPathAnimator(T t, Property<T, Integer> xProperty, Property<T, Integer> yProperty, Path path) {
        return ObjectAnimator.ofInt(t, xProperty, yProperty, path);
    }

    /**
     * The name-based variants look up the setter on o from the property name at runtime, while the
     * overloads above take a typed Property.
     */
    public static ObjectAnimator createNamedIntAnimator(Object o, String propertyName, int... values) {
        return ObjectAnimator.ofInt(o, propertyName, values);
    }

    public static ObjectAnimator createNamedIntPathAnimator(Object o, String xPropertyName, String yPropertyName, Path path) {
        return ObjectAnimator.ofInt(o, xPropertyName, yPropertyName, path);
    }

    public static <T> ObjectAnimator createFloatPathAnimator(T t, Property<T, Float> xProperty, Property<T, Float> yProperty, Path path) {
        return ObjectAnimator.ofFloat(t, xProperty, yProperty, path);
    }

    public static ObjectAnimator createNamedFloatPathAnimator(Object o, String xPropertyName, String yPropertyName, Path path) {
        return ObjectAnimator.ofFloat(o, xPropertyName, yPropertyName, path);
    }
}
