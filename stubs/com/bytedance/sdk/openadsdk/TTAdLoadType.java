package com.bytedance.sdk.openadsdk;

/** Stand-in for the CSJ ad SDK public API (com.bytedance.sdk.openadsdk): how an ad request was started. */
public enum TTAdLoadType {
    UNKNOWN,
    PRELOAD,
    LOAD
}
