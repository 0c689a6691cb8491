package com.bytedance.sdk.djx.net.api;

import com.bytedance.sdk.djx.net.req.NetBuilder;

import java.util.Map;

/* Stand-in for the ByteDance short-drama SDK (DJX, not served by any registry): what the host hands the
 * token registration and the did bind: ids, the API host and the request builder to post with. */
public class TokenApiConfig {
    public String did;
    public String localDid;
    public String devInfoAppid;
    public String bindDidSpName;
    /** API host with its path prefix; the host sets it from its settings (the server stand-in). */
    public String hostWithPath;
    public String siteId;
    public NetBuilder postBuilder;
    public Map<String, String> netClientCommonParams;
}
