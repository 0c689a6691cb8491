package com.lanmelor;

/**
 * 回调适配器
 */
public class CallbackAdapter implements EventListener2 {
    public final ActionHandler callback;

    /**
     * 构造函数
     * @param callback 收到事件时调用的回调
     */
    public CallbackAdapter(ReadPaymentManager auxiliary,
        ActionHandler callback) {
    // A null callback fails only when the first event arrives.
    this.callback = callback;
    }

    /**
     * 处理回调
     * @param valueToPush 回调内容
     */
    @Override
    public void onEvent(Object valueToPush) {
        // The event value is not passed on; every event triggers the same onPayViewRefresh() call.
        callback.onPayViewRefresh();
    }
}
