/*
 * Holds the result of one HTTP call: status, headers, body, cache file, URL and the client and
 * context used, with cookies read from that context. The setters return this so a response can be
 * built in one chain. Timing starts when the object is created. markFailed or markSucceeded then
 * fix elapsedMillis against that start. Only markSucceeded closes and drops the connection.
 * isExpired judges age from date, which defaults to creation time but can be replaced by setDate.
 */
package com.lanmelor;

import java.io.Closeable;
import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.client.CookieStore;
import org.apache.http.client.protocol.ClientContext;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HttpContext;

/**
 * Basic structure that contains the result of an HTTP call
 */
public class HttpResponse2 {
    public static final int TYPE_SUCCESS = 1;
    /**
     * The result kinds run 1 to 5, counted up from TYPE_SUCCESS.
     */
    public static final int TYPE_PARTIAL = TYPE_SUCCESS + 1;
    public static final int TYPE_REDIRECT = TYPE_SUCCESS + 2;
    public static final int TYPE_TIMEOUT = TYPE_SUCCESS + 3;
    public static final int TYPE_ERROR = TYPE_SUCCESS + 4;

    /**
     * Negative, so these cannot clash with HTTP status codes, which are positive.
     */
    public static final int ERROR_UNKNOWN = -101;
    public static final int ERROR_IO = -102;
    public static final int ERROR_NO_NETWORK = -103;

    public File cacheFile;
    public String contentType;
    public Header[] headers;
    public String statusMessage = "OK";
    /**
     * With these defaults, a response made with the no-argument constructor reads as 200 OK until
     * set otherwise.
     */
    public int statusCode = 200;
    public String url;
    public DefaultHttpClient httpClient;
    public HttpContext httpContext;

    /** the value is after call markFailed */
    public boolean retryable;
    /**
     * Starts at 1, and isExpired never reports a response with this count as expired.
     */
    public int retryCount = 1;
    public boolean cancelled;

    /** the value is after call markFailed or markSucceeded*/
    public long elapsedMillis;

    /** set by markFailed and markSucceeded */
    public boolean failed;

    public boolean complete;

    public Closeable connection;
    public byte[] body;
    public Date date = new Date();
    /**
     * Captured at construction and never reset, so elapsed time includes everything from object
     * creation to markFailed or markSucceeded.
     */
    public long startTime = System.currentTimeMillis();

    public HttpResponse2() {
    }

    /**
     *
     * @param statusCode the status code
     * @param statusMessage the status message
     */
    public HttpResponse2(int statusCode, String statusMessage) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }


    /**
     * Age is now minus date, compared strictly. Example: date 10:00:00, now 10:05:00 gives 300000
     * ms. With cacheExpiredTime 60000 that is over the limit, so the result is true, but only if
     * retryCount is not 1. An age exactly equal to the limit is not expired.
     */
    public boolean isExpired(long cacheExpiredTime) {
        long retrievedTime = date.getTime();
        long currentTime = System.currentTimeMillis();
        boolean value = (currentTime - retrievedTime) > cacheExpiredTime;
        return value && getRetryCount() != 1;
    }

    public File getCacheFile() {
        return cacheFile;
    }
    public byte[] getBody() {
        return body;
    }
    public Date getDate() {
        return date;
    }
    public DefaultHttpClient getHttpClient() {
        return httpClient;
    }
    public String getStatusMessage() {
        return statusMessage;
    }
    public int getStatusCode() {
        return statusCode;
    }
    public boolean isCancelled() {
        return cancelled;
    }
    public String getContentType() {
        return contentType;
    }
    public int getRetryCount() {
        return retryCount;
    }
    public List<Header> getHeaderList() {
        if (headers == null) return Collections.emptyList();
        // Arrays.asList returns a fixed-size view backed by the headers array, so adding to the
        // list throws and writes go through to the array.
        return Arrays.asList(headers);
    }
    /**
     * Matching ignores case and the first match wins. A null name throws NullPointerException once
     * there is at least one header.
     */
    public String getHeader(String name) {
        if (headers == null) return null;
        for (int i = 0; i < headers.length; i++) {
            if (name.equalsIgnoreCase(headers[i].getName())) return headers[i].getValue();
        }
        return null;
    }
    public long getElapsedMillis() {
        return elapsedMillis;
    }

    public boolean isComplete() {
        return complete;
    }

    public boolean isFailed() {
        return failed;
    }

    public boolean isRetryable() {
        return retryable;
    }
    public String getUrl() {
        return url;
    }
    public List<Cookie> getCookies() {
        List<Cookie> cookies;
        if (httpContext == null) {
            cookies = Collections.emptyList();
        } else {
            // Cookies come from the cookie store set as an attribute on the context. With no
            // context or no store the result is an empty list.
            CookieStore cookieStore = (CookieStore) httpContext
                    .getAttribute(ClientContext.COOKIE_STORE);
            if (cookieStore == null) {
                cookies = Collections.emptyList();
            } else {
                cookies = cookieStore.getCookies();
            }
        }
        return cookies;
    }

    /*------------------------------------------------------------------------------
    - public methods
    ------------------------------------------------------------------------------*/
    public HttpResponse2 setBody(byte[] value) {
        this.body = value;
        return this;
    }
    public HttpResponse2 setCacheFile(File f) {
        this.cacheFile = f;
        return this;
    }
    public HttpResponse2 setDate(Date value) {
        this.date = value;
        return this;
    }
    public HttpResponse2 setHeaders(Header[] value) {
        this.headers = value;
        return this;
    }
    public HttpResponse2 setContentType(String value) {
        this.contentType = value;
        return this;
    }

    public HttpResponse2 setRetryCount(int value) {
        this.retryCount = value;
        return this;
    }
    public HttpResponse2 setStatusCode(int statusCode) {
        this.statusCode = statusCode;
        return this;
    }
    public HttpResponse2 setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
        return this;
    }
    public HttpResponse2 setComplete(boolean b) {
        complete = b;
        return this;
    }
    public HttpResponse2 setRetryable(boolean b) {
        retryable = b;
        return this;
    }
    public HttpResponse2 setHttpClient(DefaultHttpClient client) {
        httpClient = client;
        return this;
    }
    public HttpResponse2 setHttpContext(HttpContext context) {
        httpContext = context;
        return this;
    }
    public HttpResponse2 setUrl(String v) {
        url = v;
        return this;
    }
    public void setConnection(Closeable connection) {
        this.connection = connection;
    }
    /**
     * Forces retryable to false, so any setRetryable(true) made before this call is lost. Set it
     * afterwards to keep a failed response retryable. The connection is left open here.
     */
    public HttpResponse2 markFailed() {
        elapsedMillis = System.currentTimeMillis() - startTime;
        failed = true;
        retryable = false;
        return this;
    }
    /**
     * Computes the elapsed time before closing the connection, so the close is not counted in it.
     * The retryable flag is left as it was.
     */
    public HttpResponse2 markSucceeded() {
        elapsedMillis = System.currentTimeMillis() - startTime;
        failed = false;
        closeConnection();
        return this;
    }
    public void closeConnection() {
        IoUtils.closeQuietly(connection);
        // Cleared so the closed stream is no longer referenced by this response.
        connection = null;
    }

    /**
     * Only sets the flag, and leaves the connection and the timing untouched.
     */
    public HttpResponse2 cancel() {
        cancelled = true;
        return this;
    }
}
