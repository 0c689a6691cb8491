package com.lanmelor;

/** Listener the light browser's web page handler is bound to (BrowserBridge.bindHandler). */
public interface BridgeCallback {
}
