package com.lanmelor;

import android.view.View;

/**
 * One oscillating view attribute: a curve over progress 0..1 that a subclass applies to its view
 * attribute in setValue.
 */
public class FloatProperty {
    public Interpolator2 interpolator;

    /**
     * The custom view attribute a custom-attribute subclass sets (FloatValueAnimator).
     */
    public motion.widget.custom.attr.Spline property;

    /**
     * Applies the value at progress t to the view; a subclass sets its own attribute.
     */
    public void setValue(View view, float t) {
    }

    /**
     * The curve's value at progress t.
     */
    public float mapValue(float t) {
        return (float) interpolator.valueAt(t, 0);
    }

    /**
     * The curve's slope at progress t.
     */
    public float evaluate(float t) {
        return (float) interpolator.derivative(t, 0);
    }
}
