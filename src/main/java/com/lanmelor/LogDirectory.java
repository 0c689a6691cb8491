/*
 * Shared static log folder path with trailing separator for appending file names, plus a mutable
 * on/off flag.
 */
package com.lanmelor;

import android.os.Environment;

import java.io.File;

/**
 * 用于存放日志的路径
 * <baidu>目录下面
 */
public abstract class LogDirectory {
    public static String path;
    public static boolean enabled = true;

    static {
        path = Environment.getExternalStorageDirectory() + File.separator + "baidu"
                + File.separator + "flyflow" + File.separator + "log" + File.separator;
    }
}
