/*
 * Helpers that unwrap the JSON envelope of API responses, optionally decrypt its data field, and
 * start a one-at-a-time user registration request when the server reports error code 100001.
 * parseResponse and extractData share the same envelope handling, but only parseResponse can
 * trigger registration or decrypt. The static userInfoRequested flag is shared across callers and
 * keeps a second registration from starting while one is in flight.
 */
package com.lanmelor;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import com.hz.lib.xutil.net.JsonUtil;

import org.json.JSONObject;

/**
 * http返回结果处理工具
 */
public class HttpResponseUtils {
    public static final String CHARSET_UTF8 = "UTF-8";
    public static final String USER_AGENT = "Mozilla/5.0 (Windows NT 6.1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/29.0.1547.66 Safari/537.36";
    public static final int TIMEOUT_MILLIS = 30000;
    /**
     * Set before a registration request starts and cleared when it returns or fails to start.
     */
    public static boolean userInfoRequested = false;

    @Nullable
    public static String parseResponse(@Nullable String httpResponse, @Nullable String key, boolean isDecrypt) throws Throwable {
        HzLogger.infoDefault("<HTTP> parse response :" + httpResponse);
        ApiResponse resp = JsonUtil.fromJson(httpResponse, ApiResponse.class);
        if (resp == null) {
            throw new Throwable("<HTTP> parse response fail, response info parse fail");
        } else if (resp.hasError) {
            // This code starts the registration request before the error is rethrown, so the
            // caller still sees the failure and must retry once a new token is saved.
            if ("100001".equals(resp.code)) {
                requestUserInfo();
            }
            throw new Throwable(resp.message);
        } else if (!TextUtils.isEmpty(resp.data)) {
            return isDecrypt ? decryptData(resp.data, key) : resp.data;
        }
        return "";
    }

    /**
     * 解析http返回结果, 直接返回data字段, 不做解密
     *
     * @param httpResponse
     * @return
     * @throws Throwable
     */
    public static String extractData(@Nullable String httpResponse) throws Throwable {
        HzLogger.infoDefault("<HTTP> parse response :" + httpResponse);
        ApiResponse resp = JsonUtil.fromJson(httpResponse, ApiResponse.class);
        if (resp == null) {
            throw new Throwable("<HTTP> parse response fail, response info parse fail");
        } else if (resp.hasError) {
            throw new Throwable(resp.message);
        } else if (!TextUtils.isEmpty(resp.data)) {
            return resp.data;
        }
        return "";
    }

    @Nullable
    public static String decryptData(@Nullable String encryptedData, String key) throws Throwable {
        String ret = null;
        // Empty input or an empty key skips the crypto call and returns null instead of throwing.
        if (!TextUtils.isEmpty(encryptedData) && !TextUtils.isEmpty(key)) {
            ret = CryptoUtil.decrypt(encryptedData, key);
        }
        return ret;
    }

    @Nullable
    public static String encryptData(@Nullable String encryptedData, String key) throws Throwable {
        String ret = null;
        if (!TextUtils.isEmpty(encryptedData) && !TextUtils.isEmpty(key)) {
            ret = CryptoUtil.encrypt(encryptedData, key);
        }
        return ret;
    }

    /**
     * Returns the state it was given, so it can be used inline in an expression.
     */
    public static boolean setRequesting(boolean state) {
        userInfoRequested = state;
        return state;
    }

    public static void requestUserInfo() {
        // A request already in flight makes later calls return at once, so a burst of 100001
        // errors sends one registration.
        if (userInfoRequested) {
            return;
        }

        setRequesting(true);
        try {
            new UserRegisterTask().request("45998278b28011e9a9289828a6072ae86", new SuccessCallback() {
                @Override
                public void onSuccess(@Nullable String response) throws Throwable {
                    HzLogger.infoDefault("[user] user response, success");
                    // An empty reply still clears the flag, so a later call can try again.
                    if (TextUtils.isEmpty(response)) {
                        setRequesting(false);
                        return;
                    }

                    JSONObject json = new JSONObject(response);
                    // The token is saved only if the key is present and non-empty; otherwise the
                    // stored token is left unchanged.
                    if (json.has("hzToken")) {
                        String token = json.getString("hzToken");
                        if (!TextUtils.isEmpty(token)) {
                            AppInfoUtils.saveToken(token);
                        }
                    }
                    setRequesting(false);
                }
            });
        } catch (Throwable th) {
            HzLogger.errorThrowableDefault("[user] request user info fail", th);
            th.printStackTrace();
            // Clearing the flag here lets the next 100001 error retry when the request could not
            // be started.
            userInfoRequested = false;
        }
    }
}
