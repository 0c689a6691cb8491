/*
 * Bridges the okhttp3 Callback to ResponseDispatcher: a failure or a response is handed, together
 * with the dispatcher, Handler and ResponseHandler fixed at construction, to ResponseDispatcher's
 * static handleFailure or handleResponse. The Call argument is not used.
 */
package com.lanmelor;

import android.os.Handler;

import com.baidu.searchbox.novel.okhttp3.Call;
import com.baidu.searchbox.novel.okhttp3.Callback;
import com.baidu.searchbox.novel.okhttp3.Response;

import java.io.IOException;

public class ResponseDispatcherCallback implements Callback {
    public final ResponseDispatcher dispatcher;
    public final Handler handler;
    public final ResponseHandler responseHandler;

    /**
     * All three collaborators are final, so one callback always serves the same dispatch target.
     */
    public ResponseDispatcherCallback(ResponseDispatcher dispatcher, Handler handler, ResponseHandler responseHandler) {
        this.dispatcher = dispatcher;
        this.handler = handler;
        this.responseHandler = responseHandler;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        ResponseDispatcher.handleFailure(this.dispatcher, this.handler, this.responseHandler, e);
    }

    @Override
    public void onResponse(Call call, Response response) {
        ResponseDispatcher.handleResponse(this.dispatcher, this.handler, this.responseHandler, response);
    }
}
