package com.bytedance.adsdk.d.dq;

/**
 * Stand-in for the CSJ template expression engine's syntax error: a message and the text at fault.
 */
public class dq extends RuntimeException {
    public dq(String message, String text) {
        super(message + ": " + text);
    }
}
