package com.lanmelor;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends an ad's report (show / click tracking) urls: each url gets one GET in the background, and
 * its answer is dropped.
 */
public final class UrlTracker {
    private static volatile UrlTracker instance;
    public final OkHttpClient client = new OkHttpClient();

    public static UrlTracker getInstance() {
        if (instance == null) {
            synchronized (UrlTracker.class) {
                if (instance == null) {
                    instance = new UrlTracker();
                }
            }
        }
        return instance;
    }

    /** Sends each of the given click urls; a null list sends nothing. */
    public static void reportClickUrls(java.util.List<String> urls) {
        if (urls == null) {
            return;
        }
        for (String url : urls) {
            getInstance().track(url);
        }
    }

    public void track(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Request request;
        try {
            request = new Request.Builder().url(url).get().build();
        } catch (IllegalArgumentException e) {
            Logger2.error(e.toString());
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                response.close();
            }
        });
    }
}
