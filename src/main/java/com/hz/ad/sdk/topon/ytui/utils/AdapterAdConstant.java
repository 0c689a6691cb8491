/*
 * Compile-time string constants for the YouTui ad network: the app ID and key for SDK setup, and
 * one placement ID per ad format.
 */
package com.hz.ad.sdk.topon.ytui.utils;

public class AdapterAdConstant {
    // 优推广告配置文件
    public static final String ATSDK_APP_ID = "";
    public static final String ATSDK_APP_KEY = "";
    public static final String ATSDK_BANNER_ID = "";
    public static final String ATSDK_INTERSTITIAL_ID = "";
    public static final String ATSDK_REWARD_ID = "";
    public static final String ATSDK_NATIVE_ID = "";
    public static final String ATSDK_SPLASH_ID = "";
    public static final String ATSDK_EXPRESS_ID = "";
}
