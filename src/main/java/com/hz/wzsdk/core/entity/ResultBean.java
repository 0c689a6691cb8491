/*
 * Wraps one server response: an error flag and code, a message, a timestamp and a payload string
 * obj that may be encrypted. getDecryptData turns obj into plain text, and it decrypts only when
 * security is true. Each getJavaBean overload calls it, logs the text under the httplog tag and
 * parses it with GsonUtils into a class, a TypeToken or a raw Type. All three overloads return
 * null on any Exception, so callers cannot tell a decrypt failure from a parse failure.
 */
package com.hz.wzsdk.core.entity;

import com.google.gson.reflect.TypeToken;
import com.hz.lib.xutil.security.AesUtils;
import com.hz.wzsdk.common.http.DomainPoolManager;
import com.hz.wzsdk.common.utils.GsonUtils;
import com.hz.wzsdk.common.utils.WZParameterUtils;
import com.lanmelor.HzLogger;
import com.lanmelor.JsonTextUtils;
import com.lanmelor.RequestBodyFactory;

import java.io.Serializable;
import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONObject;

public class ResultBean implements Serializable {
    private String decryptData;
    private String errCode;
    private boolean error;
    private String msg;
    private String obj;
    /**
     * Starts false, so obj passes through unchanged unless setSecurity(true) is called or
     * deserialization sets the field.
     */
    private boolean security = false;
    private long timestamp;

    /**
     * Recomputes on every call and overwrites the decryptData field, so a value given to
     * setDecryptData is replaced when security is true and ignored (obj is returned) when it is
     * false. With skType 2 it first decrypts with the DomainPoolManager key and IV. If the JSON
     * check below throws anything, including on a null result reaching trim(), it decrypts again
     * with the RequestBodyFactory key. Other skType values use that key directly, and that result
     * is returned unchecked.
     */
    public String getDecryptData() {
        if (this.security) {
            String aesKey = RequestBodyFactory.getAesKey();
            int skType = WZParameterUtils.getSkType();
            if (skType == 2) {
                this.decryptData = AesUtils.decrypt(this.obj, DomainPoolManager.getInstance().getKey(), DomainPoolManager.getInstance().getIv());
                try {
                    // Parsed only as a check: a result that is neither a JSON object nor a JSON
                    // array makes the code retry with the default aesKey.
                    if (this.decryptData.trim().startsWith("[")) {
                        new JSONArray(this.decryptData);
                    } else {
                        new JSONObject(this.decryptData);
                    }
                } catch (Throwable e) {
                    // Not valid JSON with the domain key, fall back to the default key
                    this.decryptData = AesUtils.decrypt(this.obj, aesKey);
                }
            } else {
                this.decryptData = AesUtils.decrypt(this.obj, aesKey);
            }
            return this.decryptData;
        }
        return this.obj;
    }

    /**
     * Builds the log line before parsing, so the decrypted JSON is logged even when Gson then
     * fails. A null clazz throws at getName inside the try, so the method returns null instead of
     * throwing.
     */
    public <T> T getJavaBean(final Class<T> clazz) {
        try {
            String decryptData = getDecryptData();
            StringBuilder sb = new StringBuilder();
            sb.append("解密信息:timestamp: ");
            sb.append(this.timestamp);
            sb.append(", clazz: ");
            sb.append(clazz.getName());
            sb.append(", json: ");
            sb.append(JsonTextUtils.formatJson(decryptData));
            HzLogger.error2("httplog", sb.toString());
            return GsonUtils.fromJson(decryptData, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Works like the Class overload, but the log line leaves out the target type. A null typeToken
     * fails at getType inside the try and yields null.
     */
    public <T> T getJavaBean(TypeToken<T> typeToken) {
        try {
            String decryptData = getDecryptData();
            HzLogger.error2("httplog", "解密信息:timestamp: " + this.timestamp + ", json: " + JsonTextUtils.formatJson(decryptData));
            return GsonUtils.fromJson(decryptData, typeToken.getType());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public <T> T getJavaBean(final Type type) {
        try {
            String decryptData = getDecryptData();
            StringBuilder sb = new StringBuilder();
            sb.append("解密信息:timestamp: ");
            sb.append(this.timestamp);
            sb.append(", json: ");
            sb.append(JsonTextUtils.formatJson(decryptData));
            HzLogger.error2("httplog", sb.toString());
            return GsonUtils.fromJson(decryptData, type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getErrCode() {
        return this.errCode;
    }

    public boolean getError() {
        return this.error;
    }

    public String getMsg() {
        return this.msg;
    }

    public String getObj() {
        return this.obj;
    }

    public boolean getSecurity() {
        return this.security;
    }

    public long getTimestamp() {
        return this.timestamp;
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
        // Renders a JSON-shaped string in which every value is quoted, timestamp included. data is
        // the raw obj field, which may still be encrypted, not the decrypted text.
        return "{\"code\":\"" + this.errCode + "\", \"msg\":\"" + this.msg + "\", \"timestamp\":\"" + this.timestamp + "\", \"data\":\"" + this.obj + "\" }";
    }
}
