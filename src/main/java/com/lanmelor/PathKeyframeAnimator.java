package com.lanmelor;

import android.graphics.Path;

import java.util.List;

public class PathKeyframeAnimator extends AbstractKeyframes<ShapePathData, Path> {
    public PathKeyframeAnimator(List<Keyframe4<ShapePathData>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation2<ShapePathData, Path> createValue() {
        // Each call returns a new interpolator over the same keyframe list.
        return new ShapeInterpolator(keyframes);
    }
}
