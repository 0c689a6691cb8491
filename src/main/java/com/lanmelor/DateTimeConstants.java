/*
 * Shared constants: durations in milliseconds, a default result count of 200, and date pattern
 * strings in dash-separated and Chinese forms for date formatting.
 */
package com.lanmelor;

/**
 * 日期常量
 *
 */
public class DateTimeConstants {

    /**
     * 时间常量:毫秒
     */
    public static final long ONE_SECOND_MS = 1000;

    /**
     * 时间常量:毫秒
     */
    public static final long ONE_MINUTE_MS = 1000 * 60;

    /**
     * 时间常量:毫秒
     */
    public static final long ONE_HOUR_MS = 1000 * 60 * 60;

    /**
     * 时间常量:毫秒
     */
    public static final long ONE_DAY_MS = 1000 * 60 * 60 * 24;

    /**
     * 时间常量:毫秒
     */
    public static final long EIGHT_HOURS_MS = 1000 * 60 * 60 * 8;

    /**
     * 时间常量:毫秒 (364天)
     */
    public static final long ONE_YEAR_MS = 1000L * 60 * 60 * 24 * 364;


    /**
     * 默认符合条件的记录个数： 200个
     */
    public static final int DEFAULT_LIMIT = 200;

    public static final String DATE_PATTERN = "yyyy-MM-dd";

    /**
     * A single M leaves the month unpadded, while dd always pads the day to two digits.
     */
    public static final String DATE_CN_PATTERN = "yyyy年M月dd日";

    /**
     * kk is the 1–24 hour field, so midnight renders as 24 rather than 00.
     */
    public static final String DATE_CN_TIME_PATTERN = "yyyy年M月dd日 kk:mm";

    public static final String DATE_MD_PATTERN = "M月dd日";

    public static final String DATE_MD_TIME_PATTERN = "M月dd日 kk:mm";

    public static final String DATE_TIME_12H_PATTERN = "yyyy-MM-dd hh:mm:ss";

    /**
     * Uses kk (1–24) where DATE_TIME_12H_PATTERN uses hh (1–12).
     */
    public static final String DATE_TIME_24H_PATTERN = "yyyy-MM-dd kk:mm:ss";
}
