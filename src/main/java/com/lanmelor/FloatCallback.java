/*
 * Single-method callback that receives a changed float value.
 */
package com.lanmelor;

public interface FloatCallback {
    void onValueChanged(float f);
}
