package com.lanmelor;

import java.util.LinkedHashMap;
import java.util.Map;

/** A GET request being built: its url, headers, query parameters and retry settings. */
public class RequestBuilder<T> {
    public final String url;
    public final Map<String, String> headers = new LinkedHashMap<>();
    public final Map<String, String> params = new LinkedHashMap<>();
    public boolean retry;
    public int priority;
    public int retryCount;

    public RequestBuilder(String url) {
        this.url = url;
    }

    public RequestBuilder<T> addHeader(String name, String value) {
        headers.put(name, value);
        return this;
    }

    /** Replaces the query parameters; null clears them. */
    public RequestBuilder<T> setParams(Map<String, String> values) {
        params.clear();
        if (values != null) {
            params.putAll(values);
        }
        return this;
    }

    public RequestBuilder<T> addParam(String name, String value) {
        params.put(name, value);
        return this;
    }

    public RequestBuilder<T> setRetry(boolean retry) {
        this.retry = retry;
        return this;
    }

    public RequestBuilder<T> setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    /** How many more times a request that fails to connect is tried (when retry is on). */
    public RequestBuilder<T> setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public CancelToken build() {
        return new CancelToken(this);
    }
}
