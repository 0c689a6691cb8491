package com.lanmelor;

/**
 * An observer told of every lifecycle event (the same role as EventCallback).
 */
public interface LifecycleObserver2 extends EventCallback {
}
