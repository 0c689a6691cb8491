package com.lanmelor;

/**
 * Written from its callers: helpers for drawing one-dimensional barcodes as module arrays.
 */
public final class PatternUtils {

    private PatternUtils() {
    }

    /**
     * Writes the runs of pattern into target from pos, alternating colours and starting with
     * startColor (true is a bar). Returns the number of modules written.
     */
    public static int appendPattern(boolean[] target, int pos, int[] pattern, boolean startColor) {
        boolean color = startColor;
        int numAdded = 0;
        for (int len : pattern) {
            for (int j = 0; j < len; j++) {
                target[pos++] = color;
            }
            numAdded += len;
            color = !color;
        }
        return numAdded;
    }
}
