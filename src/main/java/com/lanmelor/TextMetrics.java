package com.lanmelor;

/**
 * Immutable text with its ascent and descent; the constructor takes descent before ascent.
 * lineBreak is a shared carriage return.
 */
public class TextMetrics {
    public static String lineBreak = "\r";

    public final String text;
    public final float ascent;
    public final float descent;

    public TextMetrics(String text, float descent, float ascent) {
        this.text = text;
        this.ascent = ascent;
        this.descent = descent;
    }
}
