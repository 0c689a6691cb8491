/*
 * Immutable model of a stroked shape that holds its path, color, width, position, opacity, cap and
 * join styles, and dash settings. As a ChainFactory, it produces its drawing content by handing
 * itself, with the given context and layer, to a new StrokeContent.
 */
package com.lanmelor;

import java.util.List;

import sdk.core.app.anim.render.shape.content.stroke.model.type.CapStyle;
import sdk.core.app.anim.render.shape.content.stroke.model.type.JoinStyle;
import sdk.core.app.anim.render.shape.content.stroke.model.type.ShapeData;

public class StrokeShape implements ChainFactory {
    public final String name;

    public final List<FloatKeyframeAnimation4> dashPattern;

    public final ShapeData shapeModel;

    public final ShapeDataKeyframeAnimation pathAnimation;

    public final ColorSource color;

    public final PointKeyframeAnimation3 strokeWidth;

    public final PointKeyframeAnimation3 position;

    public final FloatKeyframeAnimation4 opacity;

    public final CapStyle lineCap;

    public final JoinStyle joinStyle;

    public final FloatKeyframeAnimation4 offsetAnimation;

    /**
     * Fixed dash offset taken from the constructor's float argument, kept apart from the animated
     * offsetAnimation.
     */
    public final float dashOffset;

    public StrokeShape(String channelName, ShapeData shapeModel, ShapeDataKeyframeAnimation pathAnimation, ColorSource color, PointKeyframeAnimation3 strokeWidth, PointKeyframeAnimation3 position, FloatKeyframeAnimation4 opacity, CapStyle lineCap, JoinStyle joinStyle, float offset, List<FloatKeyframeAnimation4> dashPattern, FloatKeyframeAnimation4 dashOffset) {
        name = channelName;
        this.shapeModel = shapeModel;
        this.pathAnimation = pathAnimation;
        this.color = color;
        this.strokeWidth = strokeWidth;
        this.position = position;
        this.opacity = opacity;
        this.lineCap = lineCap;
        this.joinStyle = joinStyle;
        this.dashOffset = offset;
        this.dashPattern = dashPattern;
        // The animated parameter named dashOffset is stored as offsetAnimation, while the float
        // offset fills the dashOffset field.
        offsetAnimation = dashOffset;
    }


    @Override
    public ChainHandler2 createContent(AnimationContext property, BaseDrawable layer) {
        // Every call returns a new StrokeContent that reads from this same model.
        return new StrokeContent(property, layer, this);
    }

}
