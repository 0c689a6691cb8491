/*
 * Reports an outcome: onSuccess receives a path, onFailure an error message.
 */
package com.lanmelor;

public interface TextCallback {
    void onSuccess(String path);

    void onFailure(String errMsg);
}
