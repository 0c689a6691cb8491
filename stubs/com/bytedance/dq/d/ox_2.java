package com.bytedance.dq.d;

/**
 * Stand-in for the ByteDance crash SDK's crash type (not served by any registry).
 */
public enum ox_2 {
    LAUNCH,
    JAVA,
    CUSTOM_JAVA,
    NATIVE,
    ANR,
    BLOCK,
    ENSURE,
    DART,
    ALL
}
