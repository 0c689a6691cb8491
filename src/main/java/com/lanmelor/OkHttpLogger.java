package com.lanmelor;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Sends OkHttp's request and response log lines to the SDK log under the "httplog" tag.
 */
public class OkHttpLogger implements HttpLoggingInterceptor.Logger {
    @Override
    public void log(String message) {
        HzLogger.debug2("httplog", message);
    }
}
