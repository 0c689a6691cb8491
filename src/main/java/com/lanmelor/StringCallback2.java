/*
 * Single-method callback through which a String result is delivered.
 */
package com.lanmelor;

public interface StringCallback2 {

    void onResult(String value);
}
