/*
 * Callback that receives an old and a new int value together.
 */
package com.lanmelor;

public interface IntPairListener {
    void onValuesChanged(int oldValue, int newValue);
}
