package com.bytedance.sdk.djx.net.api;

import com.bytedance.sdk.djx.net.ICommonApiCallback;
import com.bytedance.sdk.djx.net.token.Token;

import java.util.Map;

/* Stand-in for the ByteDance short-drama SDK (DJX, not served by any registry): token registration is a plain
 * stand-in that answers at once with a local device-user token (no network, no real credentials). */
public class TokenApi {
    /** Chosen: 30 days in seconds (the SDK's real token lifetime is not shown anywhere). */
    private static final long EXPIRE_SECONDS = 30L * 24 * 60 * 60;

    public static void register(Map<String, String> extraParams, TokenApiConfig config, ICommonApiCallback callback) {
        Token token = new Token();
        token.token = "standin-token";
        token.expire = EXPIRE_SECONDS;
        token.userConfig = new Token.UserConfig();
        token.userConfig.userId = "standin-user";
        TokenRsp rsp = new TokenRsp();
        rsp.code = 0;
        rsp.msg = "success";
        rsp.did = config.did;
        rsp.data = token;
        if (callback != null) {
            callback.onApiSuccess(rsp);
        }
    }
}
