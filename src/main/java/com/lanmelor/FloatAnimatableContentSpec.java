package com.lanmelor;

public class FloatAnimatableContentSpec implements LayerFactory {
    public final String name;
    public final AnimatablePointValue2<Float, Float> animatableValue;

    public FloatAnimatableContentSpec(String name, AnimatablePointValue2<Float, Float> animatableValue) {
        this.name = name;
        this.animatableValue = animatableValue;
    }

    @Override
    public AnimatableContent createLayer(AnimationComposition animationComposition, com.bytedance.adsdk.lottie.a composition, com.bytedance.adsdk.lottie.ox.ox.b layer) {
        return new FloatKeyframeContent(animationComposition, layer, this);
    }

    public AnimatablePointValue2<Float, Float> getAnimatableValue() {
        return this.animatableValue;
    }

    public String getPropertyName() {
        return this.name;
    }
}
