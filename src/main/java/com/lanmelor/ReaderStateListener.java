package com.lanmelor;

/**
 * 阅读器状态监听接口。
 */
public interface ReaderStateListener {
    /**
     * 状态变化回调。
     *
     * @param enabled 状态开关
     * @param value   状态值
     */
    void onStateChanged(boolean enabled, int value);

    /**
     * 缩放变化回调。
     *
     * @param enabled 状态开关
     * @param scale   缩放值
     */
    void onScaleChanged(boolean enabled, float scale);
}
