/*
 * Draws a stroke whose paint color is set each frame from a keyframe animation built from the
 * stroke spec. The constructor hands cap, width and dash settings to BaseContent2. It registers
 * the color animation with the layer and with this object as listener. draw copies the current
 * color and any color filter into the paint, then lets the base class do the stroking.
 */
package com.lanmelor;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;

public class ColorStrokeContent extends BaseContent2 {
    public final a95 layer;
    public final BaseKeyframeAnimation2<Integer, Integer> colorAnimation;
    public BaseKeyframeAnimation2<ColorFilter, ColorFilter> colorFilterAnimation;
    public final boolean hidden;
    public final String name;

    public ColorStrokeContent(hr0 drawable, a95 layer, SegmentSpec stroke) {
        super(drawable, layer, toPaintCap(stroke.capType.ordinal()), stroke.format.convert(), stroke.miterLimit, stroke.options, stroke.width, stroke.dashPattern, stroke.dashOffset);
        this.layer = layer;
        this.name = stroke.name;
        this.hidden = stroke.hidden;
        BaseKeyframeAnimation2<Integer, Integer> colorAnimation = stroke.hints.createAnimation();
        this.colorAnimation = colorAnimation;
        colorAnimation.listeners.add(this);
        layer.addAnimation(colorAnimation);
    }

    // Maps the ordinal of the stroke's cap type to the Paint cap.
    private static Paint.Cap toPaintCap(int ordinal) {
        if (ordinal == 0) {
            return Paint.Cap.BUTT;
        } else if (ordinal != 1) {
            return Paint.Cap.SQUARE;
        } else {
            return Paint.Cap.ROUND;
        }
    }

    @Override
    public void draw(Canvas canvas, Matrix matrix, int parentAlpha) {
        if (this.hidden) {
            return;
        }
        Paint paint = this.paint;
        // The cast assumes the animation built from stroke.hints is a StrokeData; any other type
        // throws ClassCastException here.
        StrokeData strokeData = (StrokeData) this.colorAnimation;
        paint.setColor(strokeData.getIntValue(strokeData.getCurrentKeyframe(), strokeData.getInterpolatedProgress()));
        BaseKeyframeAnimation2<ColorFilter, ColorFilter> filterAnimation = this.colorFilterAnimation;
        if (filterAnimation != null) {
            this.paint.setColorFilter(filterAnimation.getValue());
        }
        super.draw(canvas, matrix, parentAlpha);
    }

    @Override
    public <T> void addValueCallback(T obj, wp5<T> valueCallback) {
        super.addValueCallback(obj, valueCallback);
        if (obj == DrawingConstants.COLOR) {
            this.colorAnimation.setValueCallback((wp5<Integer>) valueCallback);
        } else if (obj == DrawingConstants.COLOR_FILTER) {
            // A null callback drops the filter animation and returns before anything is
            // registered.
            if (valueCallback == null) {
                this.colorFilterAnimation = null;
                return;
            }
            // The new animation gets this object as listener and is handed to the layer, the same
            // two steps the constructor takes for the color animation.
            StaticValueAnimation filterAnimation = new StaticValueAnimation(valueCallback, null);
            this.colorFilterAnimation = filterAnimation;
            filterAnimation.listeners.add(this);
            this.layer.addAnimation(this.colorFilterAnimation);
        }
    }

    @Override
    public String getName() {
        return this.name;
    }
}
