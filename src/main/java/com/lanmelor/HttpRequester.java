/*
 * Abstracts HTTP GET and POST calls that return a Response2 and may throw.
 */
package com.lanmelor;

import java.util.Map;

public interface HttpRequester {
    Response2 get(String url, Map<String, String> headers) throws Exception;
    Response2 post(String url, byte[] body, Map<String, String> headers) throws Exception;
}
