/*
 * Contract for a provider reporting support and accepting an OaidListener.
 */
package com.lanmelor;

public interface ListenerRegistrar {
    /**
     * 是否支持
     */
    boolean supported();

    /**
     * 获取OAID
     */
    void register(OaidListener mOaidListener);
}
