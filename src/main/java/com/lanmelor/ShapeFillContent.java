/*
 * Immutable description of a gradient-style shape fill: the shape data, fill type, gradient,
 * opacity values, start and end points, name and hidden flag are all fixed at construction.
 * createLayer turns this description into live drawing content by handing it, with the drawable,
 * composition and layer, to ShapeFillContent2.
 */
package com.lanmelor;

import android.graphics.Path;

import com.bytedance.adsdk.lottie.ox.d.mn;

public class ShapeFillContent implements LayerFactory {
    public final mn shapeData;
    public final Path.FillType fillType;
    public final KeyframeListInterpolator gradient;
    public final IntegerKeyframeAnimation4 opacity;
    public final AnimatableSizeValue startOpacity;
    public final AnimatableSizeValue endOpacity;
    public final String name;
    /**
     * startPoint and endPoint have no getters; being public final fields, they are read directly.
     */
    public final FloatKeyframeAnimation3 startPoint;
    public final FloatKeyframeAnimation3 endPoint;
    public final boolean hidden;

    /**
     * Each call builds a new ShapeFillContent2 and passes this object as its model, so several
     * layers can share one description.
     */
    @Override
    public LayerContent createLayer(LottieDrawableHost drawable, com.bytedance.adsdk.lottie.a composition, com.bytedance.adsdk.lottie.ox.ox.b layer) {
        return new ShapeFillContent2(drawable, composition, layer, this);
    }

    public ShapeFillContent(String name, mn shapeData, Path.FillType fillType, KeyframeListInterpolator gradient, IntegerKeyframeAnimation4 opacity, AnimatableSizeValue startOpacity, AnimatableSizeValue endOpacity, FloatKeyframeAnimation3 startPoint, FloatKeyframeAnimation3 endPoint, boolean hidden) {
        this.shapeData = shapeData;
        this.fillType = fillType;
        this.gradient = gradient;
        this.opacity = opacity;
        this.startOpacity = startOpacity;
        this.endOpacity = endOpacity;
        this.name = name;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.hidden = hidden;
    }

    public IntegerKeyframeAnimation4 getOpacity() {
        return this.opacity;
    }

    public AnimatableSizeValue getStartOpacity() {
        return this.startOpacity;
    }

    public Path.FillType getFillType() {
        return this.fillType;
    }

    public mn getShapeData() {
        return this.shapeData;
    }

    public AnimatableSizeValue getEndOpacity() {
        return this.endOpacity;
    }

    public KeyframeListInterpolator getGradient() {
        return this.gradient;
    }

    public String getName() {
        return this.name;
    }

    public boolean isHidden() {
        return this.hidden;
    }
}
