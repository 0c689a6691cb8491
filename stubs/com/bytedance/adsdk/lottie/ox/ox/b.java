package com.bytedance.adsdk.lottie.ox.ox;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ad SDK's bundled (obfuscated) Lottie base layer: it keeps the animations its
 * contents add, to be driven with the layer's progress.
 */
public class b {
    public final List<Object> animations = new ArrayList<>();

    /** Adds an animation of one of this layer's contents. */
    public void PfFYjĢPfFYjИĢ(Object animation) {
        if (animation != null) {
            animations.add(animation);
        }
    }
}
