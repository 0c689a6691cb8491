/*
 * Holds an HTTP outcome as a status code plus one optional payload: an exception message, a JSON
 * body or raw bytes, depending on which constructor built it.
 */
package com.lanmelor;

import androidx.annotation.Nullable;

import org.json.JSONObject;

public class HttpResult {
    public final int statusCode;

    public String message;

    public JSONObject jsonBody;

    public byte[] rawBytes;

    public HttpResult(int statusCode) {
        this.statusCode = statusCode;
    }

    public HttpResult(int statusCode, Throwable ex) {
        this.statusCode = statusCode;
        if (null != ex) {
            this.message = ex.getMessage();
        }
    }

    public HttpResult(int statusCode, JSONObject object) {
        this.statusCode = statusCode;
        this.jsonBody = object;
    }

    public boolean isSuccess() {
        // Only 207 counts as failure, so 200, 404 and 500 all report success.
        return 207 != statusCode;
    }

    @Nullable
    public byte[] getRawBytes() {
        return rawBytes;
    }

    public HttpResult(int statusCode, byte[] rawBytes) {
        this.statusCode = statusCode;
        this.rawBytes = rawBytes;
    }
}
