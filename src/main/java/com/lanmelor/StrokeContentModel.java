/*
 * Holds the settings of one stroke as final fields set once by the constructor, and toContent
 * creates a StrokeContent from them for a given drawable and layer.
 */
package com.lanmelor;

import java.util.List;
import novel.animation.trim.Dimension;
import novel.animation.trim.ImageFormat;
import novel.core.lib.animation.model.content.shape.LineCapType;

public class StrokeContentModel implements ContentModel {

    public final String name;
    public final LineCapType lineCap;
    public final ColorValue color;
    public final Options opacityModel;
    public final PointKeyframeAnimation2 widthModel;
    public final PointKeyframeAnimation2 offsetModel;
    public final FloatKeyframeAnimation2 dashOffset;
    public final Dimension lineJoin;
    public final ImageFormat joinType;
    /**
     * Stored as given, with no range check.
     */
    public final float miterLimit;
    /**
     * Holds the caller's list reference, so later changes to that list show through this field.
     */
    public final List<FloatKeyframeAnimation2> dashPatterns;
    public final FloatKeyframeAnimation2 dashPhase;
    public final boolean hidden;

    /**
     * Arguments map to fields in order, with lineCapType going to lineCap and lineJoinType to
     * lineJoin; none is null-checked, so absent parts stay null.
     */
    public StrokeContentModel(String name, LineCapType lineCapType, ColorValue color, Options opacity,
                              PointKeyframeAnimation2 width, PointKeyframeAnimation2 offset, FloatKeyframeAnimation2 dashOffset,
                              Dimension lineJoinType, ImageFormat joinType, float miterLimit, List<FloatKeyframeAnimation2> dashPatterns,
                              FloatKeyframeAnimation2 dashPhase, boolean hidden) {
        this.name = name;

        lineCap = lineCapType;
        this.color = color;
        this.opacityModel = opacity;
        this.widthModel = width;
        this.offsetModel = offset;
        this.dashOffset = dashOffset;

        this.lineJoin = lineJoinType;
        this.joinType = joinType;
        this.miterLimit = miterLimit;

        this.dashPatterns = dashPatterns;
        this.dashPhase = dashPhase;
        this.hidden = hidden;
    }


    @Override
    public NamedNode toContent(LottieDrawable drawable, BaseLayer layer) {
        // Each call builds a new StrokeContent from this model; results are not cached.
        return new StrokeContent(drawable, layer, this);
    }
}
