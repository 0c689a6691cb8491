package com.lanmelor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

/**
 * 事件观察者接口
 */
public interface EventObserver {

    /**
     * 事件开始
     *
     * @param delay     延迟
     * @param eventName 事件名称
     */
    void onEventStarted(long delay, @NonNull String eventName);

    /**
     * 事件结束
     *
     * @param delay      延迟
     * @param eventName  事件名称
     * @param jsonObject 对象
     */
    void onEventEnded(long delay, @NonNull String eventName, @Nullable JSONObject jsonObject);

    /**
     * 事件失败
     *
     * @param delay      延迟
     * @param eventName  事件名称
     * @param jsonObject 对象
     */
    void onEventFailed(long delay, @NonNull String eventName, @Nullable JSONObject jsonObject);
}
