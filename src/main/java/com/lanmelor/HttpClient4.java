/*
 * Declares GET and POST requests taking header maps; POST also sends a byte body.
 */
package com.lanmelor;

import java.util.Map;

public interface HttpClient4 {
    HttpResponse5 get(String url, Map<String, String> headers);

    HttpResponse5 post(String url, byte[] data, Map<String, String> headers);
}
