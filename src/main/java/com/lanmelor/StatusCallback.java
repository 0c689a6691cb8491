package com.lanmelor;

/**
 * Reports an outcome through onSuccess or onFailure, each carrying a message.
 */
public interface StatusCallback {

    void onSuccess(String statusMessage);

    void onFailure(String errorMessage);
}
