package com.bytedance.sdk.openadsdk.bridge2;

import com.bykv.vk.openvk.api.proto.Caller;

/**
 * Hands AdSdkBridge the caller registered under an id (4 takes the calls 4 to 8).
 */
public interface Dispatcher {
    Caller getCaller(int id);
}
