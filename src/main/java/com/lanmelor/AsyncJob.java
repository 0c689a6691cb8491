package com.lanmelor;

import com.alliance.ssp.ad.http.HttpException;

/**
 * A job AsyncResult runs: create() on an executor thread, then onSuccess with its result or
 * onError (cancel 801, other failures 501) on the main thread.
 */
public abstract class AsyncJob<T> {
    public abstract T create();

    public abstract void onSuccess(T result);

    public abstract void onError(HttpException e);
}
