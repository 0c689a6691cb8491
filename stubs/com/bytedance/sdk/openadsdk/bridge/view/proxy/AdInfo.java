package com.bytedance.sdk.openadsdk.bridge.view.proxy;

/** Stand-in for the CSJ ad SDK: a payload the host passes through the bridge unread (the ad's info). */
public interface AdInfo {
}
