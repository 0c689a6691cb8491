package com.lanmelor;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the auth info string that the Alipay app is started with for a quick login
 * (AlipayAuthHelper.login). The app holds no private key, so the string goes unsigned.
 */
public class AlipayAuthSigner {

    /** The login request's fields; target_id is the state that the answer must carry back. */
    public static Map<String, String> buildAuthInfo(String pid, String appId, String state, boolean rsa2) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("apiname", "com.alipay.account.auth");
        params.put("method", "alipay.open.auth.sdk.code.get");
        params.put("app_id", appId);
        params.put("app_name", "mc");
        params.put("biz_type", "openservice");
        params.put("pid", pid);
        params.put("product_id", "APP_FAST_LOGIN");
        params.put("scope", "kuaijie");
        params.put("target_id", state);
        params.put("auth_type", "AUTHACCOUNT");
        params.put("sign_type", rsa2 ? "RSA2" : "RSA");
        return params;
    }

    /** The fields as "key=value" pairs sorted by key and joined by "&", values URL-encoded. */
    public static String sign(Map<String, String> params) {
        List<String> keys = new ArrayList<>(params.keySet());
        Collections.sort(keys);
        StringBuilder info = new StringBuilder();
        for (String key : keys) {
            if (info.length() > 0) {
                info.append('&');
            }
            String value = params.get(key);
            try {
                info.append(key).append('=').append(URLEncoder.encode(value == null ? "" : value, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                info.append(key).append('=').append(value);
            }
        }
        return info.toString();
    }
}
