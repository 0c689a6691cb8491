package com.lanmelor;

import android.graphics.PointF;

/**
 * Immutable description of an animated rectangle. Drawing is done by the content object built in
 * toContent, not by this model.
 */
public class RectangleShape2 implements ContentModel {
    public final String name;
    public final AnimatableValue<PointF, PointF> position;
    public final PointKeyframeAnimation2 size;
    public final FloatKeyframeAnimation2 direction;
    public final boolean hidden;

    public RectangleShape2(String name, AnimatableValue<PointF, PointF> position, PointKeyframeAnimation2 size, FloatKeyframeAnimation2 direction, boolean hidden) {
        this.name = name;
        this.position = position;
        this.size = size;
        this.direction = direction;
        this.hidden = hidden;
    }

    /**
     * Every call builds a new content object bound to the given drawable and layer.
     */
    @Override
    public NamedNode toContent(LottieDrawable drawable, BaseLayer layer) {
        return new RoundedRectContent(drawable, layer, this);
    }

    @Override
    public String toString() {
        return "RectangleShape{" + "position=" + this.position + ", size=" + this.size + '}';
    }
}
