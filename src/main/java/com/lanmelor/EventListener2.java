package com.lanmelor;

/**
 * Receives one event value.
 */
public interface EventListener2<T> {

    void onEvent(T value);
}
