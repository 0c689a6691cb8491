/*
 * Fetches a URL with a plain HTTP GET through HttpURLConnection and wraps the opened connection in
 * a UrlResponse.
 */
package com.lanmelor;

import com.bytedance.component.sdk.annotation.RestrictTo;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class HttpGetFetcher implements Fetcher2 {

    @Override
    public Response3 fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("GET");
        // The connection is opened before wrapping. Connection errors propagate to the caller as
        // IOException.
        connection.connect();
        return new UrlResponse(connection);
    }
}
