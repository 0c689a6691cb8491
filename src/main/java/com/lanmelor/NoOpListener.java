/*
 * Lifecycle-style callbacks whose bodies are all empty, so each call returns immediately.
 */
package com.lanmelor;

// 空操作监听器：空实现

public class NoOpListener {
    public NoOpListener() {
    }

    public void onStart() {
        // 空
    }

    public void onStop() {
        // 空
    }

    public void onCreate() {
        // 空
    }
}
