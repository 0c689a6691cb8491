package com.hz.wzsdk.core.entity;

/**
 * Data the server sends (or the app sends it), read and written by Gson by field name.
 */
public class LogoffBean {
    private int status;

    public int getStatus() {
        return status;
    }
}
