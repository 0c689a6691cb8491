package com.bytedance.sdk.djx.net.token;

import com.bytedance.sdk.commonsdk.api.model.CommonError;

/* Stand-in for the ByteDance short-drama SDK (DJX, not served by any registry): told once when a token request ends. */
public interface OnTokenResultListener {
    void onTokenResult(boolean success, CommonError error);
}
