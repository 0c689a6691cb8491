package com.bykv.vk.openvk.api.proto;

/** Stand-in for the ad SDK bridge protocol (com.bykv.vk.openvk.api.proto): keyed values passed between host and SDK. */
public interface Bridge {
    <T> T call(int funcId, ValueSet params, Class<T> returnType);

    ValueSet values();
}
