/*
 * Holds shape keyframes and builds path animations from them. createAnimation delegates to
 * createPathAnimator, which wraps the stored keyframes in a new ShapeKeyframeAnimation2 on each
 * call.
 */
package com.lanmelor;

import android.graphics.Path;

import java.util.List;

public class PathKeyframeAnimator3 extends KeyframeValueBase<ShapeData, Path> {

    public PathKeyframeAnimator3(List<Keyframe2<ShapeData>> keyframes) {
        super(keyframes);
    }

    public ShapeKeyframeAnimation2 createPathAnimator() {
        return new ShapeKeyframeAnimation2(keyframes);
    }

    @Override
    public KeyframeAnimation<ShapeData, Path> createAnimation() {
        return createPathAnimator();
    }
}
