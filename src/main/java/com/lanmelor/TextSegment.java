/*
 * Data holder for a typed text segment with a key, start and end ranges and a mutable hit count
 * starting at 0; the constructor sets only the final fields, leaving range, altRange and both
 * cursors null until assigned.
 */
package com.lanmelor;

public class TextSegment {
    public final Range end;
    public final String key;
    public int hits;
    public final int type;
    public final Range start;

    public TextSegment(int type, Range start, Range end, String name) {
        this.type = type;
        this.start = start;
        this.end = end;
        this.key = name;
    }
    public com.lanmelor.Range range;
    public Object altRange;
    public com.lanmelor.TextCursor startPosition;
    public com.lanmelor.TextCursor endPosition;
}
