/*
 * Callback base with abstract parse, failure and typed-response hooks. The untyped onResponse
 * overload returns null, and onError and onSuccess do nothing unless a subclass overrides them.
 */
package com.lanmelor;

import com.baidu.searchbox.novel.okhttp3.Response;

public abstract class ResponseCallback<T> {

    public abstract T parseResponse(Response response, int id);

    public abstract void onFailure(Exception exception);

    public abstract void onResponse(T result, int id);
    /**
     * This overload differs from the abstract one only by its first parameter type, so the
     * caller's argument type picks which one runs.
     */
    public Object onResponse(com.baidu.searchbox.novel.okhttp3.Response arg0, int arg1) {
        return null;
    }

    public void onError(Exception arg0) {
    }

    public void onSuccess(Object arg0, int arg1) {
    }
}
