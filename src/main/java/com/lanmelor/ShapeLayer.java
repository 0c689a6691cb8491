/*
 * Its one method builds animatable content from a composition and parent layer, possibly null.
 */
package com.lanmelor;

import androidx.annotation.Nullable;

import com.airbnb.lottie.model.layer.BaseLayer;

public interface ShapeLayer {
    @Nullable
    AnimatableContent createAnimation(AnimationComposition drawable, BaseLayer parentLayer);
}
