package com.bytedance.sdk.openadsdk.mediation.ad;

/** Stand-in for the CSJ ad SDK public API (com.bytedance.sdk.openadsdk): its settings types, read by the bridge converters. */
public interface IMediationAdSlot {
}
