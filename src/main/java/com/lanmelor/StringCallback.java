/*
 * Callback that receives a single string result through onResult.
 */
package com.lanmelor;

public interface StringCallback {

    void onResult(String value);
}
