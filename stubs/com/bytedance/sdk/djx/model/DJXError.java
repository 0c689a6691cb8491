package com.bytedance.sdk.djx.model;

/* Stand-in for the ByteDance short-drama SDK (DJX, not served by any registry): it starts at once and has no content of its own. */
public class DJXError {
    public int code;
    public String msg;

    public DJXError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
