/*
 * Adapts RequestSender to HttpRequester: post sends the request through RequestSender with mode 1
 * and wraps the returned string in a Response2.
 */
package com.lanmelor;

import java.util.HashMap;
import java.util.Map;

/**
 * 自定义网络请求类
 */
public class UnionHttpRequester implements HttpRequester {
    @Override
    public Response2 post(String url, byte[] bodyBytes, Map<String, String> headers) throws Exception {
        // Headers must be a HashMap, or the cast throws.
        String result = RequestSender.send(1, url, (HashMap<String, String>) headers, bodyBytes);
        // The status is fixed at 200.
        final int statusCode = 200;
        Response2 response = new Response2(statusCode, result.getBytes());
        return response;
    }

    @Override
    public Response2 get(String url, Map<String, String> headers) throws Exception {
        return null;
    }
}
