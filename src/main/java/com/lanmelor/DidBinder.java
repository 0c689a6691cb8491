/*
 * Binds a device id to the current user token on a server and remembers the last id bound. of
 * keeps one binder per app id in a static map, each backed by a preferences store named by
 * bindDidSpName. bindDid logs a reason and stops early on media login, an empty token, a not-bound
 * token, an empty did, or a did equal to the stored one. Otherwise it posts form-encoded common
 * params to the bind_did path of the configured host. Only a successful response stores the did,
 * so after an error the next call tries again.
 */
package com.lanmelor;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.sdk.commonsdk.api.utils.LGBase;
import com.bytedance.sdk.commonsdk.api.utils.SimpleSPUtils;
import com.bytedance.sdk.djx.net.api.TokenApiConfig;
import com.bytedance.sdk.djx.net.cb.NetCallback;
import com.bytedance.sdk.djx.net.req.NetBuilder;
import com.bytedance.sdk.djx.net.req.NetResponse;
import com.bytedance.sdk.djx.net.req.k.OkPostBuilder;

import java.util.HashMap;
import java.util.Map;

public final class DidBinder {

    public static final HashMap<String, DidBinder> instances = new HashMap<>();

    public final SimpleSPUtils spUtils;

    /**
     * Snapshot of the stored did taken at construction; bindDid rereads the store instead, so this
     * field does not follow later successful binds.
     */
    public final String cachedDid;

    public DidBinder(@NonNull String name) {
        spUtils = SimpleSPUtils.getInstance(name);
        cachedDid = spUtils.getString("did");
    }

    public static DidBinder of(String appId, String bindDidSpName) {
        if (TextUtils.isEmpty(appId)) {
            throw new RuntimeException("DevInfo.sAppId isEmpty, 请确保 initParamsTask 在 initApplog 之前执行");
        }
        if (TextUtils.isEmpty(bindDidSpName)) {
            throw new RuntimeException("bindDidSpName is null");
        }
        // The check and lookup inside the lock keep two threads from both creating a binder for one
        // app id. The first bindDidSpName given for an app id wins.
        synchronized (DidBinder.class) {
            if (!instances.containsKey(appId)) {
                instances.put(appId, new DidBinder(bindDidSpName));
            }
            return instances.get(appId);
        }
    }

    /**
     * Returns a new map even for null or empty input, so the request never gets null and the
     * caller's map is not shared with the builder.
     */
    public final Map<String, String> copyParams(Map<String, String> params) {
        HashMap<String, String> paramsClone = new HashMap<>();
        if (params != null && !params.isEmpty()) {
            paramsClone.putAll(params);
        }
        return paramsClone;
    }

    public void bindDid(@NonNull TokenApiConfig apiConfig) {
        if (TokenManager.getInstance().isMediaLogin()) {
            LGBase.e("DidBindHelper", "bind did return by media login");
            return;
        }
        if (TextUtils.isEmpty(TokenManager.getInstance().getToken())) {
            LGBase.e("DidBindHelper", "bind did return by token null");
            return;
        }
        if (TokenManager.getInstance().isNotBound()) {
            LGBase.e("DidBindHelper", "bind did return by token old");
            return;
        }
        String did = apiConfig.did;
        if (TextUtils.isEmpty(did)) {
            LGBase.e("DidBindHelper", "bind did return by bddid null");
            return;
        }
        String boundDid = spUtils.getString("did");
        // Skips the request when the store already holds exactly this did from an earlier
        // successful bind.
        if (!TextUtils.isEmpty(boundDid) && TextUtils.equals(boundDid, did)) {
            LGBase.e("DidBindHelper", "bind did return by bddid bind");
            return;
        }
        // Example: hostWithPath "H" and siteId 5 give "H/user/bind_did?siteid=5".
        String url = apiConfig.hostWithPath + "/user/bind_did?siteid=" + apiConfig.siteId;
        // A builder of another type makes this cast throw ClassCastException.
        NetBuilder builder = (OkPostBuilder) apiConfig.postBuilder;
        // With no post builder configured, nothing is sent and nothing is logged.
        if (builder != null) {
            ((OkPostBuilder) ((OkPostBuilder) builder.url(url)).addHeader("Content-Type", "application/x-www-form-urlencoded"))
                    .params(copyParams(apiConfig.netClientCommonParams))
                    .go(new NetCallback() {
                        @Override
                        public void onNetError(NetBuilder from, int errCode, String errMsg, Throwable e) {
                            super.onNetError(from, errCode, errMsg, e);
                            LGBase.e("DidBindHelper", "bind did: $code, $msg", e);
                        }

                        @Override
                        public void onNetSuccess(NetBuilder from, NetResponse response) {
                            super.onNetSuccess(from, response);
                            LGBase.e("DidBindHelper", "bind did: ${response?.data}");
                            // Writes apiConfig.did as read when the callback runs, through the
                            // static accessor below.
                            DidBinder.getSpUtils(DidBinder.this).put("did", apiConfig.did);
                        }
                    });
        }
    }

    /**
     * Static accessor that the anonymous callback uses to reach the store.
     */
    public static SimpleSPUtils getSpUtils(DidBinder binder) {
        return binder.spUtils;
    }
}
