package com.bytedance.adsdk.d.dq;

/**
 * Stand-in for the CSJ template expression engine's failure to compile an expression.
 */
public class d extends RuntimeException {
    public d(String expression, Throwable cause) {
        super("Failed to parse expression: " + expression, cause);
    }
}
