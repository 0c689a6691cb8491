package com.bytedance.sdk.djx.net.utils;

/* Stand-in for the ByteDance short-drama SDK (DJX, not served by any registry): the SDK's table of start-error
 * codes is not known here, so every message maps to the one generic start-failure code. */
public class StartError {
    /** Chosen: -1 (no code of the SDK's own is known). */
    public static final int GENERIC = -1;

    public static int code(String msg) {
        return GENERIC;
    }
}
