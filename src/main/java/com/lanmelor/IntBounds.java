package com.lanmelor;

/**
 * getElementIndex reports maximum. Chapter length and chapter index are always 0.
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
    public final int getMinimum() {
        return minimum;
    }

    @Override
    public final int getOffset() {
        return offset;
    }

    @Override
    public final int getElementIndex() {
        return maximum;
    }

    @Override
    public int getChapterIndex() {
        return 0;
    }
}
