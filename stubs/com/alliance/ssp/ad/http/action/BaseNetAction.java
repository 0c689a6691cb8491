/* Stand-in for the Alliance (YouTui) ad SDK's network action base (no registry serves it): a job AsyncResult runs off the main thread. */
package com.alliance.ssp.ad.http.action;

import com.lanmelor.AsyncJob;

public abstract class BaseNetAction<T> extends AsyncJob<T> {
    public enum Method {
        GET,
        POST
    }

    public final String url;
    public final Method method;

    public BaseNetAction(String url, Method method) {
        this.url = url;
        this.method = method;
    }
}
