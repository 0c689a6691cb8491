package com.lanmelor;

import java.util.Map;

/**
 * Progress callbacks keyed by id. onStatus receives one of the STATUS_ constants.
 */
public interface LogCallback {
    static final int STATUS_START = 0;
    static final int STATUS_PROGRESS = 1;
    static final int STATUS_END = 2;

    void onStatus(int id, int status);
    void onProgress(int id, int progress);
    void onFailure(int id, int code, Throwable exp);
    void onEvent(int id, int event, Map<String, String> params);
}
