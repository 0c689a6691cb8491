package com.lanmelor;

import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One crash-report upload over OkHttp, used once the app has set its own requester: posts data
 * (gzip-compressed when compress is set) with the given headers, and keeps the status code and
 * body of the answer.
 */
public class OkHttpRequest implements HttpResponse3 {
    public static final OkHttpClient client = new OkHttpClient();

    public final int statusCode;
    public final byte[] body;

    public OkHttpRequest(String url, String data, Map<String, String> headers, boolean compress) throws IOException {
        Request.Builder builder = new Request.Builder().url(url)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        UrlConnectionRequest.encode(data, compress)));
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        if (compress) {
            builder.header("Content-Encoding", "gzip");
        }
        try (Response response = client.newCall(builder.build()).execute()) {
            statusCode = response.code();
            ResponseBody responseBody = response.body();
            body = responseBody == null ? new byte[0] : responseBody.bytes();
        }
    }
}
