package com.lanmelor;

/**
 * Receives one value. Written from its caller (CallbackHandler).
 */
public interface ValueCallback {
    void accept(Object t);
}
