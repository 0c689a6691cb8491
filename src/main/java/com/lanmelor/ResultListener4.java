/*
 * Callback that receives either a StringCallback2 result or an error string.
 */
package com.lanmelor;

public interface ResultListener4 {
    void onResult(StringCallback2 stringCallback);

    void onError(String str);
}
