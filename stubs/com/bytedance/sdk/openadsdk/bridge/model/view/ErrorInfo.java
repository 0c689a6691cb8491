package com.bytedance.sdk.openadsdk.bridge.model.view;

/** Stand-in for the CSJ ad SDK: a payload the host passes through the bridge unread. */
public interface ErrorInfo {
}
