package com.lanmelor;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * The crash reporter's requester while the app sets none: posts through
 * {@link UrlConnectionRequest}. The reporter only posts, so get answers null.
 */
public class DefaultRequestFactory implements HttpRequester {
    @Override
    public Response2 get(String url, Map<String, String> headers) throws Exception {
        return null;
    }

    @Override
    public Response2 post(String url, byte[] body, Map<String, String> headers) throws Exception {
        UrlConnectionRequest request = new UrlConnectionRequest(url,
                body == null ? null : new String(body, StandardCharsets.UTF_8), headers, false);
        return new Response2(request.statusCode, request.body);
    }
}
