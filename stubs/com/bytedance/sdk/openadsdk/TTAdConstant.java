package com.bytedance.sdk.openadsdk;

/** Stand-in for the CSJ SDK's constants: the scene an ad is shown in. */
public interface TTAdConstant {

    enum RitScenes {
        CUSTOMIZE_SCENES
    }
}
