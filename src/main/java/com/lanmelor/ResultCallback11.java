/*
 * Callback that delivers a single result whose type must extend ItemSinkOps.
 */
package com.lanmelor;

public interface ResultCallback11<T extends ItemSinkOps> {
    void onResult(T result);
}
