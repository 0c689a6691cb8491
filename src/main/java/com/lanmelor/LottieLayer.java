package com.lanmelor;

/**
 * A layer's blur effect (an "ef" entry of type 0): its blurriness over time.
 */
public class LottieLayer {
    public final FloatKeyframeAnimation3 blurriness;

    public LottieLayer(FloatKeyframeAnimation3 blurriness) {
        this.blurriness = blurriness;
    }
}
