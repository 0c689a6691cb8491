/*
 * Callback that receives a value together with the string key it belongs to.
 */
package com.lanmelor;

public interface ValueCallback3 {
    public void onValue(String key, Object value);
}
