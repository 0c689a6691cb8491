package com.lanmelor;

/**
 * Result callback: onSuccess carries the result string, onFail a message.
 */
public interface ResponseCallback2 {
    void onSuccess(String result);
    void onFail(String msg);
    // reader2: members written from their callers
    default ResponseCallback2 getInstance() {
        return null;
    }



    // reader2: end
}
