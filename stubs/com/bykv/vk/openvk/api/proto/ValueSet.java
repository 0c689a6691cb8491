package com.bykv.vk.openvk.api.proto;

import java.util.Set;

/** Stand-in for the ad SDK bridge protocol (com.bykv.vk.openvk.api.proto): keyed values passed between host and SDK. */
public interface ValueSet {

    /** A value computed when it is read. */
    interface ValueGetter<T> {
        T get();
    }

    int intValue(int key);

    int intValue(int key, int defaultValue);

    long longValue(int key);

    long longValue(int key, long defaultValue);

    float floatValue(int key);

    float floatValue(int key, float defaultValue);

    double doubleValue(int key);

    boolean booleanValue(int key);

    boolean booleanValue(int key, boolean defaultValue);

    String stringValue(int key);

    String stringValue(int key, String defaultValue);

    <T> T objectValue(int key, Class<T> type);

    boolean containsKey(int key);

    boolean isEmpty();

    int size();

    Set<Integer> keys();
}
