package com.lanmelor;

import android.graphics.PointF;

/**
 * Fields are final, so the shape cannot change after construction.
 */
public class ShapeContent implements LayerFactory {
    public final String name;
    public final AnimatablePointValue2<PointF, PointF> position;
    public final AnimatableSizeValue fill;
    public final boolean hidden;
    public final boolean reversed;

    public ShapeContent(String name, AnimatablePointValue2<PointF, PointF> position, AnimatableSizeValue fill,
                           boolean hidden, boolean reversed) {
        this.name = name;
        this.position = position;
        this.fill = fill;
        this.hidden = hidden;
        this.reversed = reversed;
    }

    public boolean isHidden() {
        return hidden;
    }

    public AnimatablePointValue2<PointF, PointF> getPosition() {
        return position;
    }

    public boolean isReversed() {
        return reversed;
    }

    public String getName() {
        return name;
    }

    public AnimatableSizeValue getFill() {
        return fill;
    }

    /**
     * Each call creates a new EllipseContent bound to this shape, the drawable and the layer
     * model.
     */
    @Override public AnimatableContent createLayer(
      AnimationComposition drawable, com.bytedance.adsdk.lottie.a
      composition, com.bytedance.adsdk.lottie.ox.ox.b
      layerModel) {
        return new EllipseContent(drawable, layerModel, this);
    }
}
