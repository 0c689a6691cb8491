package com.lanmelor;

/**
 * Base of the plugins the ad aggregation SDK drives by key: excute hands a plugin its arguments,
 * excuteResult a result dispatched to the key it registered for. Both do nothing here.
 */
public class AdapterBase {
    public void excute(String key, Object data) {
    }

    public void excuteResult(String key, Object data) {
    }
}
