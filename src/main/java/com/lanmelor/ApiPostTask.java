/*
 * Sends one JSON POST carrying an API key header on whatever thread runs this task, then reports
 * the outcome on the main thread. A failed NetworkUtils check on the context posts
 * PageChangeRunnable with code 0, and a thrown error posts it with code 1. A completed send posts
 * CallbackRunnable2. Each posted runnable gets this task, so it can reach the callback field.
 */
package com.lanmelor;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.apm.applog.AppLog;
import com.bytedance.apm.common.utility.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

public class ApiPostTask implements Runnable {
    public String url;
    public String apiKey;
    public String body;
    public final Marker12 callback;
    public Context context;

    // 在主线程中处理回调
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ApiPostTask(String url, String apiKey, String body, Marker12 callback, Context context) {
        this.url = url;
        this.apiKey = apiKey;
        this.body = body;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void run() {
        try {
            if (!NetworkUtils.M2gtođM2gtoঢđ(context)) {
                // 在主线程中回调网络不可用
                mainHandler.post(new PageChangeRunnable(this, 0));
                return;
            }

            Map<String, String> headers = new HashMap<>();
            headers.put("Content-Type", "application/json");
            headers.put("X-APIKEY", apiKey);

            // 获取 Http 客户端并发送请求
            AppLog.getNetClient().BfwkOQĀBfwkOQबĀ(url,body.getBytes(),headers);

            // 成功回调
            mainHandler.post(new CallbackRunnable2(this));
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            // 在主线程中回调失败
            mainHandler.post(new PageChangeRunnable(this, 1));
        }
    }
}
