package com.lanmelor;

import java.io.IOException;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A built request. Setting the load listener sends it on the calling thread (a task's worker
 * thread) and hands the outcome to the listener: the body text with the HTTP code, or the error.
 */
public class CancelToken {
    public static final OkHttpClient CLIENT = new OkHttpClient();

    public final RequestBuilder request;
    public volatile boolean cancelled;

    public CancelToken(RequestBuilder request) {
        this.request = request;
    }

    public void cancel() {
        cancelled = true;
    }

    public void setLoadListener(com.lanmelor.ContentLoader2 listener) {
        HttpUrl parsed = HttpUrl.parse(request.url);
        if (parsed == null) {
            listener.onError(new IOException("bad url: " + request.url));
            return;
        }
        HttpUrl.Builder url = parsed.newBuilder();
        for (Object entry : request.params.entrySet()) {
            Map.Entry<?, ?> param = (Map.Entry<?, ?>) entry;
            url.addQueryParameter(String.valueOf(param.getKey()), param.getValue() == null ? "" : String.valueOf(param.getValue()));
        }
        Request.Builder builder = new Request.Builder().url(url.build()).get();
        for (Object entry : request.headers.entrySet()) {
            Map.Entry<?, ?> header = (Map.Entry<?, ?>) entry;
            if (header.getValue() != null) {
                builder.header(String.valueOf(header.getKey()), String.valueOf(header.getValue()));
            }
        }
        Request httpRequest = builder.build();
        // A connection failure is tried again up to retryCount more times when retry is on.
        int attempts = request.retry ? Math.max(0, request.retryCount) + 1 : 1;
        IOException failure = null;
        for (int i = 0; i < attempts && !cancelled; i++) {
            try (Response response = CLIENT.newCall(httpRequest).execute()) {
                if (!response.isSuccessful()) {
                    listener.onError(new IOException("HTTP " + response.code()));
                    return;
                }
                String body = response.body() == null ? null : response.body().string();
                listener.onLoaded(body, response.code());
                return;
            } catch (IOException e) {
                failure = e;
            }
        }
        if (!cancelled) {
            listener.onError(failure != null ? failure : new IOException("cancelled"));
        }
    }

}
