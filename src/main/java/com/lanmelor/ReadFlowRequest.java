/*
 * Immutable holder of request settings: a content Uri, which must not be null (the constructor
 * throws NullPointerException for null), a timeout, a priority, a cache flag and a retry count,
 * all final, with a getter only for the retry count.
 */
package com.lanmelor;

import android.net.Uri;

import java.util.Objects;

public class ReadFlowRequest {

    public final Uri contentUri;
    public final int timeout;
    public final int priority;
    public final boolean cacheEnabled;
    public final int maxRetries;

    @Deprecated
    public ReadFlowRequest(Uri uri, int timeout, int priority, boolean cacheEnabled, int retries) {
        Objects.requireNonNull(uri);
        this.contentUri = uri;
        this.timeout = timeout;
        this.priority = priority;
        this.cacheEnabled = cacheEnabled;
        this.maxRetries = retries;
    }

    public int getMaxRetries() {
        return this.maxRetries;
    }
}
