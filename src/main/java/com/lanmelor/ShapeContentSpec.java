/*
 * Immutable description of shape content with a name, point position, keyframe animation and
 * reversed and hidden flags. It acts as the model that createNode turns into a live drawing node
 * for a layer.
 */
package com.lanmelor;

import android.graphics.PointF;

public class ShapeContentSpec implements ContentModel {
    public final String name;
    public final AnimatableValue<PointF, PointF> position;
    public final PointKeyframeAnimation2 animation;
    public final boolean reversed;
    public final boolean hidden;

    public ShapeContentSpec(String name, AnimatableValue<PointF, PointF> position,
                            PointKeyframeAnimation2 animation, boolean reversed, boolean hidden) {
        this.name = name;
        this.position = position;
        this.animation = animation;
        this.reversed = reversed;
        this.hidden = hidden;
    }

    @Override
    public NamedNode createNode(LottieDrawable drawable, BaseLayer layer) {
        // Passes itself in, so the new node reads its settings from this spec; each call builds a
        // new node.
        return new ShapeContent(drawable, layer, this);
    }
}
