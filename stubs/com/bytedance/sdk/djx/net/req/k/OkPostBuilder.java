package com.bytedance.sdk.djx.net.req.k;

import com.bytedance.sdk.djx.net.cb.NetCallback;
import com.bytedance.sdk.djx.net.req.NetBuilder;
import com.bytedance.sdk.djx.net.req.NetResponse;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/* Stand-in for the ByteDance short-drama SDK (DJX, not served by any registry): a form POST sent with okhttp to
 * the url given (the host's API address from its settings); the answer comes on okhttp's thread. */
public class OkPostBuilder extends NetBuilder {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Map<String, String> params = new LinkedHashMap<>();

    public OkPostBuilder params(Map<String, String> params) {
        if (params != null) {
            this.params.putAll(params);
        }
        return this;
    }

    @Override
    public void go(final NetCallback callback) {
        Request request;
        try {
            FormBody.Builder body = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) {
                    body.add(e.getKey(), e.getValue());
                }
            }
            Request.Builder builder = new Request.Builder().url(url).post(body.build());
            for (Map.Entry<String, String> e : headers.entrySet()) {
                builder.header(e.getKey(), e.getValue());
            }
            request = builder.build();
        } catch (RuntimeException e) {
            if (callback != null) {
                callback.onNetError(this, -1, e.getMessage(), e);
            }
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) {
                    callback.onNetError(OkPostBuilder.this, -1, e.getMessage(), e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseBody body = response.body();
                String text = body == null ? null : body.string();
                response.close();
                if (callback == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    callback.onNetSuccess(OkPostBuilder.this, new NetResponse(response.code(), text));
                } else {
                    callback.onNetError(OkPostBuilder.this, response.code(), response.message(), null);
                }
            }
        });
    }
}
