/*
 * Holds shared, mutable static settings: a default timeout and two string keys.
 */
package com.lanmelor;

public abstract class AppConstants {
    public static long defaultTimeout = 55;
    public static String recordStatusCheckMessage = "record_status_check_message";
    public static String ttsKey = "tts";
}
