package com.bytedance.sdk.openadsdk.mediation;

/** Stand-in for the CSJ ad SDK mediation API (com.bytedance.sdk.openadsdk.mediation). */
public interface IMediationDrawAdTokenCallback {
    void onAdTokenLoaded(String token, IMediationDrawTokenInfo info);

    void onAdTokenLoadedFail(int code, String message);
}
