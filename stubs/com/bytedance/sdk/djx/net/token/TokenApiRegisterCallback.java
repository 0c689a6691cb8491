package com.bytedance.sdk.djx.net.token;

import com.bytedance.sdk.commonsdk.api.model.CommonError;
import com.bytedance.sdk.commonsdk.api.model.CommonUser;
import com.bytedance.sdk.djx.net.api.TokenRsp;

/* Stand-in for the ByteDance short-drama SDK (DJX, not served by any registry): the host's hooks on token
 * registration results and on waiting for a did. */
public interface TokenApiRegisterCallback {
    void onApiSuccess(TokenRsp rsp, CommonUser user, boolean showToast);

    void onApiFailure(CommonError error, TokenRsp rsp, boolean showToast);

    void onApiFailureWhenDidDegrade(CommonError error, TokenRsp rsp);

    /** Listens for the did-ready event so that registration runs once a did exists. */
    void eventBusAddListener();
}
