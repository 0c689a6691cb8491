package com.lanmelor;

import android.graphics.Path;
import android.graphics.PointF;

import novel.animation.trim.GradientType;

/**
 * A lottie gradient fill: its name, gradient type, fill type, keyframed colour stops and opacity,
 * and the keyframed start and end points of the gradient. Written from its caller
 * (GradientFillContent3).
 */
public class GradientFillData {
    public final String name;
    public final GradientType gradientType;
    public final Path.FillType fillType;
    public final AnimatableValue<ColorGradient2, ColorGradient2> colors;
    public final Options opacity;
    public final AnimatableValue<PointF, PointF> startPoint;
    public final AnimatableValue<PointF, PointF> endPoint;
    public final boolean hidden;

    public GradientFillData(String name, GradientType gradientType, Path.FillType fillType,
            AnimatableValue<ColorGradient2, ColorGradient2> colors, Options opacity,
            AnimatableValue<PointF, PointF> startPoint, AnimatableValue<PointF, PointF> endPoint,
            boolean hidden) {
        this.name = name;
        this.gradientType = gradientType;
        this.fillType = fillType;
        this.colors = colors;
        this.opacity = opacity;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.hidden = hidden;
    }
}
