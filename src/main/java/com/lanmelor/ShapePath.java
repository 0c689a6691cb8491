/*
 * Immutable description of a named, indexed path shape that holds its keyframe animator and a
 * hidden flag. As a LayerFactory it builds a ShapeContent2 from the animation composition, the
 * layer and this object.
 */
package com.lanmelor;

/**
 * 路径动画对象
 */
public class ShapePath implements LayerFactory {
    /**
     * 动画名称
     */
    public final String name;
    /**
     * 索引
     */
    public final int index;
    /**
     * 动画关键帧
     */
    public final PathKeyframeAnimator3 animator;
    /**
     * 隐藏
     */
    public final boolean hidden;

    public ShapePath(String name, int index, PathKeyframeAnimator3 animator, boolean hidden) {
        this.name = name;
        this.index = index;
        this.animator = animator;
        this.hidden = hidden;
    }


    @Override
    public AnimatableContent createLayer(AnimationComposition animationComposition, com.bytedance.adsdk.lottie.a lottieComposition, com.bytedance.adsdk.lottie.ox.ox.b layer) {
        // Hands this description to the new content. The lottieComposition argument is not passed
        // on.
        return new ShapeContent2(animationComposition, layer, this);
    }

    public PathKeyframeAnimator3 getAnimator() {
        return animator;
    }


    @Override
    public String toString() {
        // Includes only the name and index. The animator and the hidden flag are left out.
        return "ShapePath{" + "name=" + name + ", index=" + index + '}';
    }

    public String getName() {
        return this.name;
    }

    public boolean isHidden() {
        return hidden;
    }
}
