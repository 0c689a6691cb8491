/*
 * Error codes for the YouTui adapter, each equal to a shared base plus an offset: 1 for
 * parameters, 2 for load, 3 for playback.
 */
package com.hz.ad.sdk.topon.ytui.utils;

public class YtErrorType {
    public static final int ERROR_TYPE_BASE = 393216;
    // 入参错误
    public static final int ERROR_TYPE_PARAMS = ERROR_TYPE_BASE + 1;
    // 广告加载失败
    public static final int ERROR_TYPE_LOAD = ERROR_TYPE_BASE + 2;
    // 广告播放失败
    public static final int ERROR_TYPE_VIDEO = ERROR_TYPE_BASE + 3;
}
