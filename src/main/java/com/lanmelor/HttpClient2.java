/*
 * Defines the HTTP operations the rest of the code calls through one shared, replaceable client.
 * Subclasses supply the transport in the abstract do* methods, while the convenience methods here
 * build the headers and RequestOptions2 for them. getInstance returns whatever setInstance last
 * installed, starting with a NotImplementedHttpClient.
 */
package com.lanmelor;

import android.util.Pair;

import com.bytedance.common.utility.CommonHttpException;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

public abstract class HttpClient2 {

    public static final int BUFFER_SIZE = 8192;

    /**
     * This is the default until setInstance installs another client.
     */
    public static HttpClient2 instance = new NotImplementedHttpClient();

    public static class RequestOptions2{
        public boolean retryOnFailure;
        public boolean useCache;
        public Map<String,String> headers;
    }

    public abstract String doGetWithParams(String url, List<Pair<String, String>> params, Map<String, String> headers, RequestOptions2 options) throws CommonHttpException;

    public abstract String doGet(String url, Map<String, String> headers, RequestOptions2 options) throws Exception;

    public abstract String doPostBody(String url, byte[] body, Map<String, String> headers, RequestOptions2 options) throws CommonHttpException;

    /**
     * Returns null unless a subclass overrides it.
     */
    public byte[] doPostBytes(String url, byte[] body, Map<String, String> headers, RequestOptions2 options) throws CommonHttpException {
        return null;
    }


    public String getWithParams(String url,
                                List<Pair<String, String>> params) throws CommonHttpException {
        RequestOptions2 options = new RequestOptions2();
        // The GET helpers turn caching on and send no extra headers, and retryOnFailure stays
        // false.
        options.useCache = true;
        return doGetWithParams(url, params, null, options);
    }

    public String get(String url) throws Exception {

        RequestOptions2 options = new RequestOptions2();
        options.useCache = true;
        return doGet(url, null, options);
    }

    public String postBody(String url,
                           byte[] body,
                           boolean shouldGzip,
                           String contentType,
                           boolean shouldRetryOnFailure) throws CommonHttpException {


        Map<String, String> headers = new HashMap<String, String>();
        // When compression is requested, the body is replaced by its gzip form and labelled with
        // Content-Encoding. A compression failure surfaces as CommonHttpException with code 0.
        if (shouldGzip) {
            try {
                body = gzip(body);
                headers.put("Content-Encoding", "gzip");
            } catch (Exception e) {
                throw new CommonHttpException(0, e.getMessage());
            }
        }

        // An empty content type adds no Content-Type header.
        if (!ConvertUtils.isEmpty(contentType)) {
            headers.put("Content-Type", contentType);
        }

        // POSTs leave useCache false, and only the retry behaviour comes from the caller.
        RequestOptions2 options = new RequestOptions2();
        options.retryOnFailure = shouldRetryOnFailure;
        return doPostBody(url, body, headers, options);
    }


    public static byte[] gzip(byte[] plain) throws Exception{
        GZIPOutputStream out = null;
        ByteArrayOutputStream o = null;
        try {
            // The buffer starts at 8192 bytes and grows as needed.
            o = new ByteArrayOutputStream(BUFFER_SIZE);
            out = new GZIPOutputStream(o);
            out.write(plain);
            // Closing the gzip stream first flushes the remaining compressed data and trailer, so
            // toByteArray returns a complete gzip stream.
            out.close();
            return o.toByteArray();
        } catch (Throwable t) {
            throw t;
        } finally {
            if (out != null) {
                out.close();
            }
        }
    }

    public static HttpClient2 getInstance()
    {
        return instance;
    }

    public static void setInstance(final HttpClient2 instance) {
        // Null is ignored, so the shared client can never be cleared, and setting the current
        // instance again does nothing.
        if (instance != null && instance != HttpClient2.instance) {
            HttpClient2.instance = instance;
        }
    }
}
