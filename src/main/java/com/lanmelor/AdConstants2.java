package com.lanmelor;

import android.content.Context;

/**
 * 常量
 *
 */
public abstract class AdConstants2 {

    /**
     * Each value is computed once, when the class first loads.
     */
    public static final boolean isDebug = StringLookup.loaded;

    /**
     * 全局Context
     */
    public static final Context appContext = AppGlobals.getApplication();

    /**
     * 宿主标识
     */
    public static final String hostPackage = ThemeUtils2.getHostInfo() == null ? "" : "baiduboxapp";

    /**
     * Scheme of the in-app links the JS bridge routes (SchemeTransferActivity turns the external
     * baiduboxsdk links into it).
     */
    public static final String SCHEME = "baiduboxapp";
}
