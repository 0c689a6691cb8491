package com.bytedance.sdk.openadsdk.mediation;

/** Stand-in for the CSJ ad SDK mediation API (com.bytedance.sdk.openadsdk.mediation). */
public interface IMediationNativeAdTokenCallback {
    void onAdTokenLoaded(String token, IMediationNativeTokenInfo info);

    void onAdTokenLoadedFail(int code, String message);
}
