package com.bytedance.sdk.djx.net.req;

import com.bytedance.sdk.djx.net.cb.NetCallback;

import java.util.LinkedHashMap;
import java.util.Map;

/* Stand-in for the ByteDance short-drama SDK (DJX, not served by any registry): a request builder (url and headers). */
public abstract class NetBuilder {
    protected String url;
    protected final Map<String, String> headers = new LinkedHashMap<>();

    public NetBuilder url(String url) {
        this.url = url;
        return this;
    }

    public NetBuilder addHeader(String name, String value) {
        headers.put(name, value);
        return this;
    }

    /** Sends the request; the callback hears the answer or the error. */
    public abstract void go(NetCallback callback);
}
