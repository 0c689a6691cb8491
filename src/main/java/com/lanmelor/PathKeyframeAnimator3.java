package com.lanmelor;

import android.graphics.Path;

import java.util.List;

public class PathKeyframeAnimator3 extends KeyframeValueHolder<ShapePathData, Path> {

    public PathKeyframeAnimator3(List<Keyframe2<ShapePathData>> keyframes) {
        super(keyframes);
    }

    /**
     * Builds a new animation over the same keyframe list on every call. createAnimation delegates
     * here.
     */
    public ShapeKeyframeAnimation2 createPathAnimator() {
        return new ShapeKeyframeAnimation2(keyframes);
    }

    @Override
    public BaseKeyframeAnimation4<ShapePathData, Path> createAnimation() {
        return createPathAnimator();
    }
}
