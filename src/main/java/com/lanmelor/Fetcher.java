package com.lanmelor;

/**
 * 通用的取值接口
 * @param <T> 值类型
 */
public interface Fetcher<T> {
    /**
     * Implementations derive one value of type T from a keyframe.
     */
    T fetch(Keyframe5<T> keyframe);
}
