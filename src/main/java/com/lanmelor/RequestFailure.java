/*
 * Immutable record of a failed request: the request, its Throwable, plus a tag and a payload the
 * caller passes through.
 */
package com.lanmelor;

public final class RequestFailure {
    public final EventBusHelper request;
    public final Throwable error;
    public final Object tag;
    public final Object payload;

    public RequestFailure(EventBusHelper request,Throwable error, Object tag, Object payload) {
        this.request = request;
        this.error = error;
        this.payload = payload;
        this.tag = tag;
    }
}
