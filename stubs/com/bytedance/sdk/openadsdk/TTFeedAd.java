package com.bytedance.sdk.openadsdk;

/** Stand-in for the CSJ ad SDK public API (com.bytedance.sdk.openadsdk); see adstandin.PlainAd. */
public interface TTFeedAd {
}
