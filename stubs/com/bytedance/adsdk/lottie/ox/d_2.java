package com.bytedance.adsdk.lottie.ox;

import android.graphics.PointF;

/**
 * Stand-in for the ad SDK's bundled (obfuscated) Lottie text document: the values one text
 * keyframe holds, as TextDocumentParser reads them.
 */
public class d_2 {
    /** Text justification; the parser reads it by ordinal. */
    public enum dq {
        LEFT_ALIGN,
        RIGHT_ALIGN,
        CENTER
    }

    public final String text;
    public final String fontName;
    public final float size;
    public final dq justification;
    public final int tracking;
    public final float lineHeight;
    public final float baselineShift;
    public final int color;
    public final int strokeColor;
    public final float strokeWidth;
    public final boolean strokeOverFill;
    public final PointF boxPosition;
    public final PointF boxSize;

    public d_2(String text, String fontName, float size, dq justification, int tracking,
               float lineHeight, float baselineShift, int color, int strokeColor, float strokeWidth,
               boolean strokeOverFill, PointF boxPosition, PointF boxSize) {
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
        this.boxPosition = boxPosition;
        this.boxSize = boxSize;
    }
}
