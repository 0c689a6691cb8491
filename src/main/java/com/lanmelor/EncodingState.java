/*
 * Mutable cursor for an encoder: an integer position and a three-valued mode, starting at position
 * 0 in NUMERIC mode. Each setter switches the mode outright and each is* check compares against
 * it, so exactly one mode holds at a time.
 */
package com.lanmelor;

public final class EncodingState {

    public int position = 0;

    public Mode2 mode = Mode2.NUMERIC;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isNumeric() {
        return mode == Mode2.NUMERIC;
    }

    public void setIso646Mode() {
        this.mode = Mode2.ISO_IEC_646;
    }

    /**
     * No bounds check is made, so a negative n moves the position backward.
     */
    public void advancePosition(int n) {
        this.position += n;
    }

    public void setAlphaMode() {
        this.mode = Mode2.ALPHA;
    }

    public void setNumericMode() {
        this.mode = Mode2.NUMERIC;
    }

    public boolean isAlpha() {
        return mode == Mode2.ALPHA;
    }

    public boolean isIso646() {
        return mode == Mode2.ISO_IEC_646;
    }

    public enum Mode2 {
        NUMERIC,
        ALPHA,
        ISO_IEC_646
    }
}
