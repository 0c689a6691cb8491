package com.lanmelor;

/** Written from its callers: a colour as its alpha, red, green and blue parts (0..255 each). */

public class ArgbColor {
    public int alpha;
    public int red;
    public int green;
    public int blue;

    /** From a packed 0xAARRGGBB value. */
    public ArgbColor(int argb) {
        this((argb >>> 24) & 0xFF, (argb >> 16) & 0xFF, (argb >> 8) & 0xFF, argb & 0xFF);
    }

    public ArgbColor(int alpha, int red, int green, int blue) {
        this.alpha = alpha;
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    /** The packed 0xAARRGGBB value. */
    public int intValue() {
        return (alpha << 24) | (red << 16) | (green << 8) | blue;
    }

}
