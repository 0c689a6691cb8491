/*
 * Read cursor over a BitReader's bytes that flags when the data runs out.
 */
package com.lanmelor;

public class DecodeState {
    public int markCount = 0;
    public int position = 0;

    public boolean skipped = false;
    public boolean endReached = false; // No more data

    /**
     * Returns 0..255, or -1 with endReached set once position reaches input.length; position never
     * moves past the end.
     */
    public int readByte(final BitReader input) {
        if (position >= input.length) {
            endReached = true;
            return -1;
        }

        return input.data[position++] & 0xff;
    }
}
