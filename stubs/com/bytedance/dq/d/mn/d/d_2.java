package com.bytedance.dq.d.mn.d;

/**
 * Stand-in for the ByteDance SDK's network type (not served by any registry).
 */
public enum d_2 {
    NONE,
    MOBILE,
    MOBILE_2G,
    MOBILE_3G,
    MOBILE_4G,
    WIFI
}
