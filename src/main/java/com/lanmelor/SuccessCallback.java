/*
 * Callback that receives a success message string and may throw any Throwable.
 */
package com.lanmelor;

public interface SuccessCallback {

    void onSuccess(String msg) throws Throwable;

}
