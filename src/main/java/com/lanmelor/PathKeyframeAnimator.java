/*
 * Keyframe holder for shape data whose createAnimation wraps its inherited keyframes in a
 * ShapeInterpolator that yields Path values.
 */
package com.lanmelor;

import android.graphics.Path;

import java.util.List;

public class PathKeyframeAnimator extends AbstractKeyframes<ShapeData, Path> {
    public PathKeyframeAnimator(List<Keyframe4<ShapeData>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation2<ShapeData, Path> createAnimation() {
        return new ShapeInterpolator(keyframes);
    }
}
