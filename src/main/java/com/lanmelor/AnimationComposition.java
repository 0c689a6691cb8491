package com.lanmelor;

import android.graphics.drawable.Drawable;

/**
 * The drawable that plays one animation composition; contents ask it to redraw and whether
 * opacity is applied to whole layers.
 */
public abstract class AnimationComposition extends Drawable {
    public com.bytedance.adsdk.lottie.a composition;
    public boolean applyingOpacityToLayers;

    public com.bytedance.adsdk.lottie.a getComposition() {
        return composition;
    }

    /** Whether a group with several drawn contents is faded as one layer. */
    public boolean requiresLayerOpacity() {
        return applyingOpacityToLayers;
    }
}
