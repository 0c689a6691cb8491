/*
 * Single-method callback that delivers one String result to its implementer.
 */
package com.lanmelor;

/**
 * 返回String类型数据的回调
 */
public interface StringCallback3 {
    void onResult(String value);
}
