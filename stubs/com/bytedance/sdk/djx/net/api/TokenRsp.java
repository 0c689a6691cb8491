package com.bytedance.sdk.djx.net.api;

import com.bytedance.sdk.commonsdk.api.model.CommonError;
import com.bytedance.sdk.djx.net.token.Token;

/* Stand-in for the ByteDance short-drama SDK (DJX, not served by any registry): the token registration answer. */
public class TokenRsp {
    public int code;
    public String msg;
    public String did;
    public Token data;

    public Token getData() {
        return data;
    }

    public String getDid() {
        return did;
    }

    /** The answer's code and message as an error (code 0 for success). */
    public CommonError toDJXError() {
        return CommonError.build(code, msg);
    }
}
