/*
 * Forwards network callbacks to a ResultListener. A non-null response is wrapped in a
 * ResponseWrapper and passed to onSuccess, and errors go to onError. Success data is cast to
 * String and passed to onResult together with the attempt count.
 */
package com.lanmelor;

import com.baidu.searchbox.novel.okhttp3.Response;

public class ResponseCallback3 extends ResponseCallback {

    public final ResultListener listener;

    public ResponseCallback3(RequestContext ctx, ResultListener listener) {
        this.listener = listener;
    }

    @Override
    public Object onResponse(Response response, int attempts) {
        if (response != null) {
            ResponseWrapper result = new ResponseWrapper(response);
            listener.onSuccess(result);
        }

        // Returns null in every case, including after a response has been delivered.
        return null;
    }

    @Override
    public void onError(Exception e) {
        listener.onError(e);
    }

    @Override
    public void onSuccess(Object data, int attempts) {
        listener.onResult((String) data, attempts);
    }
}
