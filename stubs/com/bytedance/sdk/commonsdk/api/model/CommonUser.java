package com.bytedance.sdk.commonsdk.api.model;

/* Stand-in for the ByteDance short-drama SDK (DJX, not served by any registry): the signed-in user handed to the host. */
public class CommonUser {
    public String userId;
    public String ouid;
    public String loginType;
}
