package com.bytedance.sdk.openadsdk.mediation;

import com.bytedance.sdk.openadsdk.TTAdNative;

/** Stand-in for the CSJ ad SDK mediation API (com.bytedance.sdk.openadsdk.mediation). */
public interface IMediationNativeTokenInfo {
    void loadNativeAdByAdm(String adm, TTAdNative.FeedAdListener listener);
}
