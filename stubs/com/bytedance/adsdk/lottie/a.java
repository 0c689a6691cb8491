package com.bytedance.adsdk.lottie;

/**
 * Stand-in for the ad SDK's bundled Lottie composition (obfuscated as "a"): the frame range of
 * one animation and the warnings met while parsing it.
 */
public class a extends com.lanmelor.Composition implements com.lanmelor.Composition3 {

    /** Records a parse warning. */
    public void nip33ċnip33Ҥċ(String warning) {
        addWarning(warning);
    }

    /** The last frame of the animation. */
    public float dxrGvĝdxrGvَĝ() {
        return getEndFrame();
    }
}
