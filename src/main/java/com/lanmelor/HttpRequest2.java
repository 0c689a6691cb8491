package com.lanmelor;

import android.content.Context;

import com.lanlara.risk.task.RiskTaskManager;
import com.lanlara.risk.utils.RiskJsonUtil;
import com.lanlara.risk.utils.RiskSDKUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One request of the risk SDK to its domain, off the calling thread: a POST of the body as JSON
 * (a GET when there is none). A path is resolved against the risk base url. The response body
 * goes to onSuccess, an error message to onFail.
 */
public class HttpRequest2 {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS).build();

    public void request(String url, Object body, Function1<String, Unit> onSuccess, Function1<String, Unit> onFail) {
        RiskTaskManager.getInstance().runOnThreadPool(() -> {
            String result;
            try {
                result = execute(url, body);
            } catch (IOException | RuntimeException e) {
                onFail.invoke(String.valueOf(e.getMessage()));
                return;
            }
            onSuccess.invoke(result);
        });
    }

    /** Runs the request on this thread and returns the body of a 2xx response. */
    public static String execute(String url, Object body) throws IOException {
        Request.Builder builder = new Request.Builder().url(resolve(url));
        if (body != null) {
            builder.post(RequestBody.create(JSON, RiskJsonUtil.toJson(body)));
        }
        try (Response response = client.newCall(builder.build()).execute()) {
            String text = response.body() == null ? "" : response.body().string();
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " " + text);
            }
            return text;
        }
    }

    static String resolve(String url) {
        if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
            return url;
        }
        Context context = RiskSDKUtils.mContext.get();
        String base = context == null ? "" : context.getString(com.lanlara.risk.R.string.risk_base_url);
        if (base.endsWith("/") && url != null && url.startsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return base + (url == null ? "" : url);
    }
}
