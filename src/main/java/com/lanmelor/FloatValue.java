package com.lanmelor;

/**
 * A text document read by ConfigJsonReader: the text, its font, size and layout values, and its
 * fill and stroke colours.
 */
public class FloatValue {
    public final String text;
    public final String fontName;
    public final double size;
    public final int justification;
    public final int tracking;
    public final double lineHeight;
    public final double baselineShift;
    public final int color;
    public final int strokeColor;
    public final double strokeWidth;
    public final boolean strokeOverFill;

    public FloatValue(String text, String fontName, double size, int justification, int tracking,
            double lineHeight, double baselineShift, int color, int strokeColor, double strokeWidth,
            boolean strokeOverFill) {
        this.text = text;
        this.fontName = fontName;
        this.size = size;
        this.justification = justification;
        this.tracking = tracking;
        this.lineHeight = lineHeight;
        this.baselineShift = baselineShift;
        this.color = color;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
        this.strokeOverFill = strokeOverFill;
    }
}
