/*
 * Base for fluent request builders: holds one HTTP request's settings (URL, body, headers,
 * timeouts, retries, redirect and cache flags, proxy, params) and the network client passed in.
 * Subclasses supply themselves as T, so url() returns the concrete builder for chaining.
 */
package com.lanmelor;

import com.baidu.searchbox.novel.okhttp3.Headers;
import com.baidu.searchbox.novel.okhttp3.HttpUrl;

import java.net.Proxy;

import org.json.JSONObject;

import app.novel.network.NetworkManagerBase;

public abstract class RequestBuilder2<T extends RequestBuilder2> {
    public Object tag;
    public HttpUrl url;
    public novel.novel.core.net.common.RequestPayload requestBody = null;
    public CookieHelper cookieHelper;
    public String cacheKey = null;
    public int connectTimeout;
    public int readTimeout;
    public int retryCount;
    public boolean followRedirects = true;
    public boolean cacheEnabled;
    public Proxy proxy;

    /**
     * Cache defaults: network not forced, network allowed, cache reads enabled, and both ages
     * zero.
     */
    public boolean forceNetwork = false;
    public boolean allowNetwork = true;
    public boolean useCache = true;
    public int maxAge = 0;
    public int staleAge = 0;

    public JSONObject params;
    public Headers.Builder headersBuilder;

    public NetworkManagerBase client;

    public RequestBuilder2(NetworkManagerBase client) {
        this.client = client;
        headersBuilder = new Headers.Builder();
    }

    public T url(String url) {
        this.url = HttpUrl.parse(url);
        return (T) this;
    }
    public com.lanmelor.NetworkRequest build() {
        return null;
    }
}
