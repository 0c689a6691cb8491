package com.lanmelor;

/**
 * Callback interface; its methods are the ones its implementers write.
 */
public interface ResultCallback {
    void onSuccess(Object o);

    default void onError(int errorCode, String errorMessage) {
    }

    default void onFail(String msg) {
    }
}
