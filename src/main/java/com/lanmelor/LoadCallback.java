/*
 * Reports how a load ended: onSuccess, or onFail with an error-code string.
 */
package com.lanmelor;

public interface LoadCallback {
    public void onFail(String errorCode);

    void onSuccess();
}
