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
    default void onProgress(int id, int progress) {
    }
    default void onFailure(int id, int code, Throwable exp) {
    }
    default void onEvent(int id, int event, Map<String, String> params) {
    }
    /** The platform call started (ShareHelper's sign-in/auth/info calls). */
    default void onStart(int id, int action) {
    }
    /** The platform call finished with the account data. */
    default void onSuccess(int id, int action, Map<String, String> data) {
    }
    /** A message handed on by {@link LogForwarder}. */
    default void callback(String message) {
    }
}
