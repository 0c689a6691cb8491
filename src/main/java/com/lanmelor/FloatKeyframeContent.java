package com.lanmelor;

import java.util.List;

/**
 * Named content driven by one float animation (the "r" value its spec parses): the animation is
 * registered on the layer, and each of its updates redraws the composition.
 */
public class FloatKeyframeContent implements AnimatableContent, KeyframeAnimation.AnimationListener {
    public final AnimationComposition composition;
    public final String name;
    public final KeyframeAnimation<Float, Float> animation;

    public FloatKeyframeContent(AnimationComposition composition, com.bytedance.adsdk.lottie.ox.ox.b layer,
            FloatAnimatableContentSpec spec) {
        this.composition = composition;
        this.name = spec.getPropertyName();
        this.animation = spec.getAnimatableValue().createAnimation();
        layer.PfFYjĢPfFYjИĢ(animation);
        animation.addListener(this);
    }

    @Override
    public void onUpdate() {
        composition.invalidateSelf();
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setContents(List<AnimatableContent> contentsBefore, List<AnimatableContent> contentsAfter) {
    }
}
