package com.lanmelor;

/**
 * A position: paragraph minimum, element maximum, char offset. Chapter length and chapter offset
 * are always 0.
 */
public class IntBounds extends TextPosition {
    final public int minimum, maximum, offset;

    public IntBounds(int minimum, int maximum, int offset) {
        this.minimum = minimum;
        this.maximum = maximum;
        this.offset = offset;
    }

    @Override
    public int getChapterLength() {
        return 0;
    }

    @Override
    public final int getParagraphIndex() {
        return minimum;
    }

    @Override
    public final int getCharIndex() {
        return offset;
    }

    @Override
    public final int getElementIndex() {
        return maximum;
    }

    @Override
    public int getChapterOffset() {
        return 0;
    }
}
