/*
 * Receives a success string or failure message; the default getInstance returns null.
 */
package com.lanmelor;

public interface ResponseCallback2 {
    void onSuccess(String result);
    void onFail(String msg);
    default ResponseCallback2 getInstance() {
        return null;
    }


}
