/*
 * Turns the eight bar and space widths of a PDF417 codeword into its symbol pattern. decodeWidths
 * first resamples the widths onto the 17-module grid and returns the result when it is a known
 * codeword; otherwise it falls back to the table entry whose width ratios lie nearest the measured
 * ones. The table, built once at class load, holds each symbol's eight widths as fractions of 17.
 */
package com.lanmelor;

import com.google.zxing.pdf417.PDF417Common;

public final class WidthPatternDecoder {
    public static final float[][] PATTERN_TABLE;

    static {
        PATTERN_TABLE = new float[PDF417Common.SYMBOL_TABLE.length][8];
        for (int i = 0; i < PDF417Common.SYMBOL_TABLE.length; i++) {
            int pattern = PDF417Common.SYMBOL_TABLE[i];
            int bit = pattern & 1;
            for (int pos = 0; pos < 8; pos++) {
                float count = 0.0f;
                while ((pattern & 1) == bit) {
                    count += 1.0f;
                    pattern >>= 1;
                }
                bit = pattern & 1;
                // Runs are read from the low bit upward, so they fill the slots from the last one
                // back; a run of 3 modules is stored as 3/17.
                PATTERN_TABLE[i][(8 - pos) - 1] = count / 17.0f;
            }
        }
    }

    public static int encodeBits(int[] widths) {
        long value = 0;
        for (int i = 0; i < widths.length; i++) {
            for (int j = 0; j < widths[i]; j++) {
                // Even indices give 1 bits and odd indices 0 bits, so widths {2,1} give binary
                // 110, which is 6.
                value = (value << 1) | (i % 2 == 0 ? 1 : 0);
            }
        }
        return (int) value;
    }

    public static int[] normalizeWidths(int[] widths) {
        float total = PDF417Common.getBitCountSum(widths);
        int[] normalized = new int[8];
        int count = 0;
        int idx = 0;
        for (int i = 0; i < 17; i++) {
            // Each of the 17 modules is sampled at its centre, total/34 plus i*total/17, and
            // counted toward the width that covers that point.
            if (widths[idx] + count <= total / 34.0f + i * total / 17.0f) {
                count += widths[idx];
                idx++;
            }
            normalized[idx] = normalized[idx] + 1;
        }
        return normalized;
    }

    public static int matchPattern(int[] widths) {
        int total = PDF417Common.getBitCountSum(widths);
        float[] normalized = new float[8];
        for (int i = 0; i < 8; i++) {
            normalized[i] = ((float) widths[i]) / ((float) total);
        }
        float bestError = Float.MAX_VALUE;
        int bestCode = -1;
        for (int i = 0; i < PATTERN_TABLE.length; i++) {
            float sqDiff = 0.0f;
            float[] pattern = PATTERN_TABLE[i];
            for (int j = 0; j < 8; j++) {
                float diff = pattern[j] - normalized[j];
                sqDiff += diff * diff;
                // Stopping once the running sum reaches the best error skips candidates that can
                // no longer win.
                if (sqDiff >= bestError) {
                    break;
                }
            }
            if (sqDiff < bestError) {
                bestError = sqDiff;
                bestCode = PDF417Common.SYMBOL_TABLE[i];
            }
        }
        return bestCode;
    }

    public static int matchExact(int[] widths) {
        int binary = encodeBits(widths);
        return PDF417Common.getCodeword(binary) == -1 ? -1 : binary;
    }

    public static int decodeWidths(int[] widths) {
        int[] normalized = normalizeWidths(widths);
        int result = matchExact(normalized);
        if (result != -1) {
            return result;
        }
        return matchPattern(widths);
    }
}
