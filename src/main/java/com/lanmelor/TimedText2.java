/*
 * Plain mutable holder that pairs a text with a long timestamp.
 */
package com.lanmelor;

public final class TimedText2 {
    public long timestamp;
    public String text;
}
