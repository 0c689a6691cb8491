package com.lanmelor;

import androidx.annotation.Nullable;

import com.airbnb.lottie.model.layer.BaseLayer;

public interface ShapeLayer {
    /**
     * May return null.
     */
    @Nullable
    Content createAnimation(LottieDrawableContext drawable, BaseLayer parentLayer);
}
