package com.bytedance.sdk.openadsdk.wrapper.event.view;

/** Stand-in for the CSJ ad SDK: the touch region of an ad interaction, passed through the bridge unread. */
public interface InteractionInfo {
}
