/*
 * Extends HttpClient2, but no request is ever sent. Callers get no response body and must handle
 * the thrown exception instead.
 */
package com.lanmelor;

import android.util.Pair;

import com.bytedance.common.utility.CommonHttpException;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Every call fails without sending anything. doPostBody and doGetWithParams throw
 * CommonHttpException with code 0. doGet throws IOException.
 */
public class NotImplementedHttpClient extends HttpClient2 {
    @Override
    public String doPostBody(String url, byte[] postBody, Map<String, String> headers, RequestOptions2 options) throws CommonHttpException {
        throw new CommonHttpException(0, "not implemented");
    }

    @Override
    public String doGetWithParams(String url, List<Pair<String, String>> params, Map<String, String> headers, RequestOptions2 options) throws CommonHttpException {
        throw new CommonHttpException(0, "not implemented");
    }

    @Override
    public String doGet(String url, Map<String, String> headers, RequestOptions2 options) throws Exception {
        // Declared as throwing Exception, but an IOException is what callers actually receive.
        throw new IOException("not implemented");
    }
}
