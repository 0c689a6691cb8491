package com.lanmelor;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Plain GET requests of the risk SDK.
 */
public final class HttpClientUtils {
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(5, TimeUnit.SECONDS).readTimeout(5, TimeUnit.SECONDS).build();

    private HttpClientUtils() {
    }

    /** The response body of a GET, or "" when the request fails or is not 2xx. */
    public static String fetch(String url) {
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return "";
            }
            return response.body().string();
        } catch (IOException | IllegalArgumentException e) {
            return "";
        }
    }
}
