package com.lanmelor;

/**
 * One subscription on {@link EventBus}: the subscriber, the exact event class it takes, the thread
 * mode (0 posting thread, 1 main thread, 2 background, 3 async) and the callback.
 */
public class ResultHandler {
    public final Object target;
    public final Class<Object> eventClass;
    public final int threadMode;
    public final ValueCallback2 callback;

    public ResultHandler(Object target, Class<Object> eventClass, int threadMode, ValueCallback2 callback) {
        this.target = target;
        this.eventClass = eventClass;
        this.threadMode = threadMode;
        this.callback = callback;
    }
}
