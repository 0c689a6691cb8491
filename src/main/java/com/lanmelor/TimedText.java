/*
 * Pairs a text with the wall-clock time at which createTimed stamped it.
 */
package com.lanmelor;

public class TimedText {
    public String text;
    public long timestamp;

    /**
     * 创建带当前时间戳的实例
     *
     * @param text 文本
     * @return TimedText 实例
     */
    public static TimedText createTimed(String text) {
        TimedText timed = new TimedText();
        timed.text = text;
        // Milliseconds since the epoch from the system clock.
        timed.timestamp = System.currentTimeMillis();
        return timed;
    }
}
