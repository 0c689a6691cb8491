package com.bytedance.sdk.djx.net.req;

/* Stand-in for the ByteDance short-drama SDK (DJX, not served by any registry): an HTTP answer (status and body). */
public class NetResponse {
    public final int code;
    public final String data;

    public NetResponse(int code, String data) {
        this.code = code;
        this.data = data;
    }
}
