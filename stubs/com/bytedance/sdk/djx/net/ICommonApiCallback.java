package com.bytedance.sdk.djx.net;

import com.bytedance.sdk.commonsdk.api.model.CommonError;

/* Stand-in for the ByteDance short-drama SDK (DJX, not served by any registry): the result callback of an SDK API call. */
public interface ICommonApiCallback {
    void onApiSuccess(Object data);

    void onApiFailure(CommonError exception, Object response);
}
