package com.lanmelor;

import androidx.annotation.Nullable;

public class LottieContentSpec implements LayerAnimationFactory {
    public final String name;
    public final AnimatableShapeValue startAnimatable;
    public final AnimatableShapeValue endAnimatable;
    public final StyleValue styleInfo;
    public final boolean hidden;

    public LottieContentSpec(String name, AnimatableShapeValue startAnimatable, AnimatableShapeValue endAnimatable, StyleValue styleInfo, boolean hidden) {
        this.name = name;
        this.startAnimatable = startAnimatable;
        this.endAnimatable = endAnimatable;
        this.styleInfo = styleInfo;
        this.hidden = hidden;
    }

    public StyleValue getStyleInfo() {
        return this.styleInfo;
    }

    @Override
    @Nullable
    public AnimatableContent createAnimation(AnimationComposition drawable, com.airbnb.lottie.model.layer.a layer) {
        return new ShapeContentNode(drawable, layer, this);
    }

    public AnimatableShapeValue getStartAnimatable() {
        return this.startAnimatable;
    }

    public boolean isHidden() {
        return this.hidden;
    }

    public String getContentName() {
        return this.name;
    }

    public AnimatableShapeValue getEndAnimatable() {
        return this.endAnimatable;
    }
}
