/*
 * Adapts a Callback2 success by casting the result to AdDetail and passing it to the handler's
 * callback consumer.
 */
package com.lanmelor;

import app.ad.model.AdDetail;

public class DelegatingCallback2 implements Callback2 {
    public final AdClickHandler delegate;

    @Override
    public void onSuccess(Object result) {
        AdDetail detail = (AdDetail) result;
        this.delegate.callback.accept(detail);
    }

    public DelegatingCallback2(AdClickHandler delegate) {
        this.delegate = delegate;
    }
}
