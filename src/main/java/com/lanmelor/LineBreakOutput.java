/*
 * Result holder pairing a kind byte with text; EMPTY is one shared instance with kind 0 and null
 * text.
 */
package com.lanmelor;

import java.util.List;

public class LineBreakOutput {
    public static final LineBreakOutput EMPTY = new LineBreakOutput((byte) 0, null);
    /**
     * Not set by the constructor, so it stays null until assigned.
     */
    public List<Integer> breakPositions;
    public final byte kind;
    public final String text;

    public LineBreakOutput(byte kind, String text) {
        this.kind = kind;
        this.text = text;
    }
}
