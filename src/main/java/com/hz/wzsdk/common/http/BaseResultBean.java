/*
 * Response envelope mapped from the server: error code, message, error flag, timestamp and a
 * payload string obj. When security is set, getDecryptData AES-decrypts obj before use. Otherwise
 * it returns obj unchanged. Both getJavaBean overloads take that text, log it and map it with
 * Gson, to a class or to a generic type, and return null on any exception. toString rebuilds a
 * JSON-like string from the raw fields.
 */
package com.hz.wzsdk.common.http;

import com.google.gson.reflect.TypeToken;
import com.hz.lib.xutil.security.AesUtils;
import com.hz.wzsdk.common.utils.GsonUtils;
import com.hz.wzsdk.common.utils.WZParameterUtils;
import com.lanmelor.JsonTextUtils;
import com.lanmelor.RequestBodyFactory;
import com.lanmelor.HzLogger;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONObject;

public class BaseResultBean implements Serializable {
    /**
     * 错误码
     */
    private String errCode;
    /**
     * 错误提示语
     */
    private String msg;
    /**
     * 执行成功/失败标记
     */
    private boolean error;
    /**
     * 时间戳
     */
    private long timestamp;
    /**
     * 数据内容
     */
    private String obj;
    /**
     * 解密数据
     */
    private String decryptData;
    /**
     * False by default, so the payload counts as plain text unless a caller sets it.
     */
    private boolean security = false;

    public String getDecryptData() {
        if (security) {
            String aesKey = RequestBodyFactory.getAesKey();
            // Sk type 2 first decrypts with the domain pool's primary and secondary URLs as inputs
            // and uses the request AES key only as a fallback. Any other type goes straight to the
            // request key.
            if (WZParameterUtils.getSkType() == 2)
            {
                //secret_key解密
                decryptData = AesUtils.decrypt(obj, DomainPoolManager.getInstance().getPrimaryUrl(), DomainPoolManager.getInstance().getSecondaryUrl());

                try {
                    // A JSON object or a JSON array counts as success. A failure or plain text
                    // triggers the fallback key.
                    if (decryptData.trim().startsWith("[")) {
                        // Parsing only validates here. Any exception falls through to the
                        // fallback.
                        new JSONArray(decryptData);
                    } else {
                        new JSONObject(decryptData);
                    }
                } catch (Throwable ex) {
                    // The fallback result is returned without another validity check.
                    decryptData = AesUtils.decrypt(obj, aesKey);
                }
            } else {
                decryptData = AesUtils.decrypt(obj, aesKey);
            }

            // The field caches the text, but every call decrypts again and overwrites it,
            // including a value stored through setDecryptData.
            return decryptData;
        } else {
            return obj;
        }
    }

    /**
     * Returns null when decryption or Gson mapping throws, so callers must check the result. The
     * log line includes the timestamp, the target class and the formatted JSON.
     */
    public <T> T getJavaBean(Class<T> clazz) {
        try {
            String resStr = getDecryptData();
            HzLogger.error2("httplog", "解密信息:timestamp: " + timestamp + ", clazz: " + clazz.getName() + ", json: " + JsonTextUtils.formatJson(resStr));
            return GsonUtils.fromJson(resStr, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Use this overload for generic targets such as lists, whose element type a plain Class cannot
     * carry.
     */
    public <T> T getJavaBean(TypeToken<T> type) {
        try {
            String resStr = getDecryptData();
            HzLogger.error2("httplog", "解密信息:timestamp: " + timestamp + ", json: " + JsonTextUtils.formatJson(resStr));
            return GsonUtils.fromJson(resStr, type.getType());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getErrCode() {
        return errCode;
    }

    public boolean getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public String getObj() {
        return obj;
    }

    public boolean getSecurity() {
        return security;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setDecryptData(String decryptData) {
        this.decryptData = decryptData;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setObj(String obj) {
        this.obj = obj;
    }

    public void setSecurity(boolean security) {
        this.security = security;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        // Emits the keys code and data for errCode and obj. Values are concatenated as they are.
        return "{\"code\":\"" + errCode + "\", \"msg\":\"" + msg + "\", \"timestamp\":\"" + timestamp + "\", \"data\":\"" + obj + "\" }";
    }
}
