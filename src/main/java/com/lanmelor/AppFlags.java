/*
 * Holds app-wide static state: a channel name, test and debug flags, and a shared lock object.
 */
package com.lanmelor;

/**
 * @功能: flags
 */
public abstract class AppFlags {


    public static String channelName;

    /**
     * 同步锁
     */
    public static Object syncLock = new Object();

    public static boolean isTestMode;
    public static boolean isDebugEnabled;


}
