/*
 * Callback interface with one method, onCancel, which takes and returns nothing.
 */
package com.lanmelor;

/**
 * 取消时的回调接口
 */
public interface CancelListener {

    void onCancel();
}
