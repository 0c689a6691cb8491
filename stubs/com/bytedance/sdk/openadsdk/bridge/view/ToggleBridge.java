package com.bytedance.sdk.openadsdk.bridge.view;

/** Stand-in for the CSJ ad SDK: a payload the host passes through the bridge unread (the dislike dialog). */
public interface ToggleBridge {
}
