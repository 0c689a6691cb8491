package com.bytedance.sdk.djx.net.cb;

import com.bytedance.sdk.djx.net.req.NetBuilder;
import com.bytedance.sdk.djx.net.req.NetResponse;

/* Stand-in for the ByteDance short-drama SDK (DJX, not served by any registry): hears one request's result. */
public abstract class NetCallback {
    public void onNetError(NetBuilder from, int errCode, String errMsg, Throwable e) {
    }

    public void onNetSuccess(NetBuilder from, NetResponse response) {
    }
}
