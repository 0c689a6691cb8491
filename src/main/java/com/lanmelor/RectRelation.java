/*
 * Checks how pairs of edge values compare against a packed mask of allowed comparison outcomes.
 */
package com.lanmelor;

public class RectRelation {
    public int left;
    public int top;
    public int right;
    public int bottom;

    /**
     * Encodes a comparison as one bit: 1 when a > b, 2 when they are equal, 4 when a < b.
     */
    public int compareBits(int a, int b) {
        if (a > b) {
            return 1;
        } else if (a == b) {
            return 2;
        }
        return 4;
    }

    public int flags = 0;

    /**
     * flags holds four 3-bit groups, at bits 0, 4, 8 and 12, for right/bottom, right/top,
     * left/bottom and left/top. An empty group imposes nothing; otherwise the actual outcome's bit
     * must be set. For example, flags 0b010 passes only when right equals bottom.
     */
    public boolean intersects() {
        if ((flags & 0b111) != 0 && (flags & compareBits(right, bottom) << 0) == 0)
            return false;
        if ((flags & 0b1110000) != 0 && (flags & compareBits(right, top) << 4) == 0)
            return false;
        if ((flags & 0b111_00000000) != 0 && (flags & compareBits(left, bottom) << 8) == 0)
            return false;
        if ((flags & 0b111_00000000_0000) != 0 && (flags & compareBits(left, top) << 12) == 0)
            return false;
        return true;
    }

}
