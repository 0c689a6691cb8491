/*
 * Caches and refreshes a user's access token, keeping it both in fields of one shared instance and
 * in the key-value store "DJXSdk-token". requestToken queues a listener, reloads the cached token,
 * user fields and flags from the store, then either answers from the cache or calls update, which
 * sends a register request through TokenApi with extra parameters chosen by needBindUserRight and
 * useSdkDid. On a server success the response is saved, did binding is started and the queued
 * listeners are told and removed; on failure, code 5 is retried once and code 11 turns off the SDK
 * did and goes through retryRegister. Listeners and flags are plain fields changed without
 * locking.
 */
package com.lanmelor;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.commonsdk.api.model.CommonError;
import com.bytedance.sdk.commonsdk.api.model.CommonUser;
import com.bytedance.sdk.commonsdk.api.utils.AppLogDidUtils;
import com.bytedance.sdk.commonsdk.api.utils.LGBase;
import com.bytedance.sdk.commonsdk.api.utils.SimpleSPUtils;
import com.bytedance.sdk.djx.net.ICommonApiCallback;
import com.bytedance.sdk.djx.net.api.TokenApi;
import com.bytedance.sdk.djx.net.api.TokenApiConfig;
import com.bytedance.sdk.djx.net.api.TokenRsp;
import com.bytedance.sdk.djx.net.token.OnTokenResultListener;
import com.bytedance.sdk.djx.net.token.Token;
import com.bytedance.sdk.djx.net.token.TokenApiRegisterCallback;
import com.bytedance.sdk.djx.net.utils.StartError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TokenManager {

    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly
     * constructed instance.
     */
    public static volatile TokenManager instance;
    /**
     * Listeners wait here until notifyTokenResult calls each one and then empties the list, so
     * each listener hears at most one result.
     */
    public final ArrayList<OnTokenResultListener> listeners = new ArrayList<>();
    /**
     * Set to true after a server success; this class never sets it back to false.
     */
    public static final AtomicBoolean resultReady = new AtomicBoolean(false);
    /**
     * Seven days in milliseconds (7*24*60*60*1000 = 604,800,000). A cached token is reused only
     * while more than this remains before expiry; a stored "ti_min" or a server min value replaces
     * it.
     */
    public long tokenMinDuration = 7 * 24 * 60 * 60 * 1000L;
    public String token;
    /**
     * Absolute expiry time in epoch milliseconds, computed in saveToken from the server's expire
     * seconds.
     */
    public long tokenExpireTime;
    public String userId;
    public String userOuid;
    public String loginType;
    public int userType;
    /**
     * Counts retries after error code 5; requestToken resets it to 0, so each request gets at most
     * one such retry.
     */
    public int retryCount = 0;
    public boolean recommendSwitch = true;
    public boolean fromLocal = false;
    public boolean syncHistory = false;
    public boolean hasBind = false;
    public boolean needBindUserRight = false;
    /**
     * When true, update sends config.localDid as "sdk_did"; cleared when the server answers with
     * code 11.
     */
    public boolean useSdkDid = false;
    /**
     * Marks a request made after code 11; the next server success moves it into degrade, which is
     * stored under "degrade" and read back by requestToken.
     */
    public boolean degradeMode = false;
    public boolean degrade = false;
    public final SimpleSPUtils spUtils = SimpleSPUtils.getInstance("DJXSdk-token");

    public static TokenManager getInstance() {
        if (instance == null) {
            synchronized (TokenManager.class) {
                if (instance == null) {
                    instance = new TokenManager();
                }
            }
        }
        return instance;
    }

    /**
     * 设置recommendSwitch
     */
    public void setRecommendSwitch(boolean mRecommendSwitch) {
        // Stored so that requestToken can restore it later; it defaults to true there when nothing
        // is stored.
        recommendSwitch = mRecommendSwitch;
        spUtils.put("rs", recommendSwitch);
    }

    /**
     * 获取本地Token
     *
     * @return token
     */
    public String getToken() {
        // Falls back to the stored value only when the field is empty; no expiry check is made
        // here.
        if (TextUtils.isEmpty(token)) {
            token = spUtils.getString("tk", null);
        }
        return token;
    }

    public boolean isRecommendSwitch() {
        return recommendSwitch;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserKey() {
        // For userType 2 and userId "42" this gives "2_42"; a null userId gives "2_null".
        return String.format(Locale.getDefault(), "%s_%s", userType, userId);
    }

    public int getUserType() {
        return userType;
    }

    public boolean isSyncHistory() {
        return syncHistory;
    }

    /**
     * 媒体侧用户
     */
    public boolean isMediaLogin() {
        // Needs both a non-empty ouid and a login type of exactly "media".
        return !TextUtils.isEmpty(userOuid) && "media".equals(loginType);
    }

    /**
     * 服务端是否尚未绑定过did
     */
    public boolean isNotBound() {
        return !hasBind;
    }

    /**
     * Returns a constant false, so handleSuccess starts did binding after every server success.
     */
    public final boolean isBindSupported() {
        return false;
    }

    public boolean isFromLocal() {
        return fromLocal;
    }

    /**
     * 注册
     */
    public void register(@NonNull final TokenApiConfig config, final TokenApiRegisterCallback callback) {
        // Without a did no request is sent: every queued listener gets the fixed error and the
        // callback is not called.
        if (TextUtils.isEmpty(config.did)) {
            notifyTokenResult(false,
                    CommonError.build(StartError.code("\u751f\u6210did\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\uff0c\u5e76\u63d0\u4f9b\u6293\u5305\u4fe1\u606f\u7ed9\u6280\u672f\u652f\u6301"),
                    "\u751f\u6210did\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\uff0c\u5e76\u63d0\u4f9b\u6293\u5305\u4fe1\u606f\u7ed9\u6280\u672f\u652f\u6301"));
        } else {
            update(config, callback);
        }
    }

    /**
     * Reached after error code 11. With a did it simply re-sends; without one it either fails the
     * queued listeners or asks the callback to add an event bus listener, leaving the listeners
     * queued.
     */
    public final void retryRegister(@NonNull final TokenApiConfig config, final TokenApiRegisterCallback callback) {
        LGBase.d("BaseTokenHelper", "retryByErrCode11");
        if (TextUtils.isEmpty(config.did)) {
            AppLogDidUtils appLogDidUtils = AppLogDidUtils.getInstance(config.devInfoAppid);
            // hasCallbackResult means did generation has already reported back, yet the did is
            // still empty, so waiting longer is not tried.
            if (appLogDidUtils != null && appLogDidUtils.hasCallbackResult) {
                LGBase.d("BaseTokenHelper", "retryByErrCode11: did is null");
                notifyTokenResult(false,
                        CommonError.build(StartError.code("\u751f\u6210did\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\uff0c\u5e76\u63d0\u4f9b\u6293\u5305\u4fe1\u606f\u7ed9\u6280\u672f\u652f\u6301"),
                        "\u751f\u6210did\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\uff0c\u5e76\u63d0\u4f9b\u6293\u5305\u4fe1\u606f\u7ed9\u6280\u672f\u652f\u6301"));
                return;
            }
            LGBase.d("BaseTokenHelper", "retryByErrCode11: wait did");
            if (callback != null) {
                callback.eventBusAddListener();
            }
        } else {
            LGBase.d("BaseTokenHelper", "retryByErrCode11: update");
            update(config, callback);
        }
    }

    public final void notifyTokenResult(boolean success, @Nullable CommonError exception) {
        for (OnTokenResultListener listener : listeners) {
            listener.onTokenResult(success, exception);
        }
        listeners.clear();
    }

    /**
     * The request parameters come from the flags at the time of the call, so requestToken sets
     * needBindUserRight or useSdkDid before calling this.
     */
    public void update(String ouidParams, @NonNull final TokenApiConfig config, final boolean showToast, final TokenApiRegisterCallback callback) {
        Map<String, String> extraParams = new HashMap<>();
        if (!TextUtils.isEmpty(ouidParams)) {
            extraParams.put("ouid_params", ouidParams);
        }
        if (needBindUserRight) {
            extraParams.put("need_bind_user_right", "true");
        }
        if (useSdkDid) {
            extraParams.put("sdk_did", config.localDid);
        }
        TokenApi.register(extraParams, config, new ICommonApiCallback() {
            @Override
            public void onApiSuccess(Object data) {
                handleSuccess((TokenRsp) data);
            }

            @Override
            public void onApiFailure(@NonNull CommonError exception, @Nullable Object response) {
                handleFailure(exception, (TokenRsp) response);
            }

            public void handleFailure(@NonNull CommonError exception, @Nullable TokenRsp response) {
                LGBase.d("BaseTokenHelper", "token failure: " + exception);
                // With code 5 and retryCount 0 the count becomes 1 and the request is repeated; a
                // second code 5 falls through to the failure notice. The retry uses the
                // two-argument update, so ouidParams is dropped and showToast becomes true.
                switch (exception.code) {
                    case 5:
                        if (retryCount < 1) {
                            retryCount++;
                            update(config, callback);
                            return;
                        }
                        break;
                    // Code 11 tells the callback, drops the SDK did and retries in degrade mode;
                    // listeners are not notified here, so they stay queued for the retry's result.
                    case 11:
                        if (callback != null) {
                            callback.onApiFailureWhenDidDegrade(exception, response);
                        }
                        useSdkDid = false;
                        degradeMode = true;
                        retryRegister(config, callback);
                        return;
                }
                notifyTokenResult(false, exception);
                if (callback != null) {
                    callback.onApiFailure(exception, response, showToast);
                }
            }

            public void handleSuccess(TokenRsp rsp) {
                LGBase.d("BaseTokenHelper", "token success from server");
                // Saved before listeners are told, so any of them reading getToken or the user
                // fields sees the new values.
                saveToken(rsp);
                syncHistory = rsp.getData().isSyncHistory();
                resultReady.set(true);
                if (degradeMode) {
                    degradeMode = false;
                    degrade = true;
                    spUtils.put("degrade", true);
                }
                if (!isBindSupported()) {
                    DidBinder.of(config.devInfoAppid, config.bindDidSpName).bindDid(config);
                }
                // Even a success passes the error object built by rsp.toDJXError() to the
                // listeners.
                notifyTokenResult(true, rsp.toDJXError());
                // Built from the fields saveToken has just filled from the response.
                CommonUser commonUser = new CommonUser();
                commonUser.userId = userId;
                commonUser.ouid = userOuid;
                commonUser.loginType = loginType;
                if (callback != null) {
                    callback.onApiSuccess(rsp, commonUser, showToast);
                }
            }
        });
    }

    /**
     * 异步请求用户的Token
     *
     * @param config   引入时的配置
     * @param callback 获取结果后的回调
     * @param listener 获取结果后的回调
     */
    public void requestToken(@NonNull final TokenApiConfig config, @NonNull TokenApiRegisterCallback callback, OnTokenResultListener listener) {
        // Queued before any branch runs, so both cached and server results reach this listener.
        listeners.add(listener);
        retryCount = 0;

        String mToken = spUtils.getString("tk", null);
        long mInitMin = spUtils.getLong("ti_min", 0L);
        long mTokenExpire = spUtils.getLong("ti", 0L);
        userId = spUtils.getString("uid");
        userType = spUtils.getInt("ut");
        userOuid = spUtils.getString("ouid");
        loginType = spUtils.getString("lt");
        recommendSwitch = spUtils.getBoolean("rs", true);
        hasBind = spUtils.getBoolean("has_bind", false);
        degrade = spUtils.getBoolean("degrade", false);
        String did = spUtils.getString("did");

        // 更新了token时效选项，重新设置token时效
        if (mInitMin > 0) {
            tokenMinDuration = mInitMin;
        }
        // 本地token未过期，需在剩余时间大于min时才用缓存的
        if (!TextUtils.isEmpty(mToken) && mTokenExpire >= System.currentTimeMillis()) {
            // An unexpired token is loaded into the fields even when too little time is left to
            // skip the refresh below.
            token = mToken;
            tokenExpireTime = mTokenExpire;
        }
        // With a 7-day minimum, a token expiring in 10 days passes (10 - 7 = 3 days left) and the
        // cache may be used; one expiring in 5 days fails and a new request is made.
        if (!TextUtils.isEmpty(mToken) && mTokenExpire - tokenMinDuration > System.currentTimeMillis()) {
            // A missing did, or one starting with "ouid_" or "uuid_", always leads to a new
            // request despite the valid token.
            if (did == null || did.startsWith("ouid_") || did.startsWith("uuid_")) {
                fromLocal = true;
                update(config, callback);
            } else {
                LGBase.d("BaseTokenHelper", "token success from local");
                fromLocal = false;
                if (isMediaLogin() || !isBindSupported() || degrade) {
                    // Answers straight from the cache only when the server has already bound the
                    // user or the user is a media login; otherwise it asks the server to bind user
                    // rights.
                    if (hasBind || isMediaLogin()) {
                        notifyTokenResult(true, null);
                    } else {
                        fromLocal = true;
                        needBindUserRight = true;
                        update(config, callback);
                    }
                } else {
                    fromLocal = true;
                    useSdkDid = true;
                    update(config, callback);
                }
            }
        } else {
            // No stored token, or too little time left, so the token is requested from the server.
            fromLocal = true;
            update(config, callback);
        }
    }

    public void saveToken(TokenRsp rsp) {
        // A null response leaves all fields and stored values unchanged.
        if (rsp == null) {
            return;
        }
        Token mToken = rsp.getData();
        token = mToken.getToken();
        // Expire is in seconds; 86,400 gives now plus 86,400,000 ms.
        tokenExpireTime = System.currentTimeMillis() + mToken.getExpire() * 1000L;
        userId = mToken.getUserConfig().getUserId();
        userType = mToken.getUserConfig().getUserType();
        userOuid = mToken.getUserConfig().getUserOUID();
        loginType = mToken.getUserConfig().getLoginType();
        recommendSwitch = mToken.getUserConfig().getRecommendSwitch();
        needBindUserRight = false;
        // Any saved server response counts as bound, so a later requestToken may answer from the
        // cache.
        hasBind = true;

        // 更新了token时效选项，重新设置token时效
        if (mToken.getMin() > 0) {
            tokenMinDuration = mToken.getMin();
        }
        spUtils.put("tk", token);
        spUtils.put("ti", tokenExpireTime);
        spUtils.put("ti_min", tokenMinDuration);
        spUtils.put("uid", userId);
        spUtils.put("ut", userType);
        spUtils.put("ouid", userOuid);
        spUtils.put("lt", loginType);
        // The did from the response is stored; requestToken checks its prefix before trusting the
        // cache.
        spUtils.put("did", rsp.getDid());
        spUtils.put("rs", recommendSwitch);
        spUtils.put("has_bind", hasBind);
    }

    /**
     * Shorthand with no ouid parameters and showToast set to true.
     */
    public void update(@NonNull final TokenApiConfig config, TokenApiRegisterCallback callback) {
        update(null, config, true, callback);
    }
}
