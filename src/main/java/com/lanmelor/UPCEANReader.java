package com.lanmelor;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

import java.util.Map;

/**
 * Written from its callers: the base of the UPC/EAN row readers. decodeRow finds the start guard
 * (with a quiet zone before it), lets the subclass read the digits (decodeMiddle), finds the end
 * guard (with a quiet zone after it) and checks the last digit as the standard UPC/EAN check digit.
 * The guard and digit run-width tables are shared with the EAN writer.
 */
public abstract class UPCEANReader extends OneDReader {

    /** How far the measured runs may stray from a pattern, on average and per run, in modules. */
    public static final float MAX_AVG_VARIANCE = 0.48f;
    public static final float MAX_INDIVIDUAL_VARIANCE = 0.7f;

    /** Start and end guard: bar, space, bar. */
    public static final int[] START_END_PATTERN = {1, 1, 1};

    /** Middle guard: space, bar, space, bar, space. */
    public static final int[] MIDDLE_PATTERN = {1, 1, 1, 1, 1};

    /** Run widths (space, bar, space, bar) of the left-hand "L" codes of the digits 0 to 9. */
    public static final int[][] L_PATTERNS = {
            {3, 2, 1, 1}, // 0
            {2, 2, 2, 1}, // 1
            {2, 1, 2, 2}, // 2
            {1, 4, 1, 1}, // 3
            {1, 1, 3, 2}, // 4
            {1, 2, 3, 1}, // 5
            {1, 1, 1, 4}, // 6
            {1, 3, 1, 2}, // 7
            {1, 2, 1, 3}, // 8
            {3, 1, 1, 2}  // 9
    };

    /**
     * Reads the digits after the start guard into result and returns the offset just past them.
     */
    public abstract int decodeMiddle(BitArray row, int[] startRange, StringBuilder result)
            throws NotFoundException;

    public abstract BarcodeFormat getBarcodeFormat();

    @Override
    public DecodedResult decodeRow(int rowNumber, BitArray row, Map<DecodeHintType, ?> hints)
            throws NotFoundException, ChecksumException, FormatException {
        int[] startRange = findStartGuardPattern(row);
        StringBuilder result = new StringBuilder(20);
        int endStart = decodeMiddle(row, startRange, result);
        int[] endRange = findGuardPattern(row, endStart, false, START_END_PATTERN);

        // The quiet zone after the end guard must be at least as wide as the guard.
        int end = endRange[1];
        int quietEnd = end + (end - endRange[0]);
        if (quietEnd >= row.getSize() || !isWhite(row, end, quietEnd)) {
            throw NotFoundException.getNotFoundInstance();
        }

        String text = result.toString();
        if (text.length() < 8) {
            throw FormatException.getFormatInstance();
        }
        if (!checkChecksum(text)) {
            throw ChecksumException.getChecksumInstance();
        }

        float left = (startRange[1] + startRange[0]) / 2.0f;
        float right = (endRange[1] + endRange[0]) / 2.0f;
        return new DecodedResult(text, null,
                new PixelPoint[] {new PixelPoint(left, rowNumber), new PixelPoint(right, rowNumber)},
                getBarcodeFormat());
    }

    /**
     * Finds the first start guard that has white space before it at least as wide as the guard.
     */
    public static int[] findStartGuardPattern(BitArray row) throws NotFoundException {
        int nextStart = 0;
        while (true) {
            int[] startRange = findGuardPattern(row, nextStart, false, START_END_PATTERN);
            int start = startRange[0];
            nextStart = startRange[1];
            int quietStart = start - (nextStart - start);
            if (quietStart >= 0 && isWhite(row, quietStart, start)) {
                return startRange;
            }
        }
    }

    /**
     * Finds pattern in row at or after rowOffset, starting on a space when whiteFirst, else on a
     * bar. Returns the pattern's start and end offsets.
     */
    public static int[] findGuardPattern(BitArray row, int rowOffset, boolean whiteFirst, int[] pattern)
            throws NotFoundException {
        int patternLength = pattern.length;
        int[] counters = new int[patternLength];
        int width = row.getSize();
        rowOffset = whiteFirst ? row.getNextUnset(rowOffset) : row.getNextSet(rowOffset);
        int counterPosition = 0;
        int patternStart = rowOffset;
        boolean isWhite = whiteFirst;
        for (int x = rowOffset; x < width; x++) {
            if (row.get(x) != isWhite) {
                counters[counterPosition]++;
            } else {
                if (counterPosition == patternLength - 1) {
                    if (patternMatchVariance(counters, pattern, MAX_INDIVIDUAL_VARIANCE) < MAX_AVG_VARIANCE) {
                        return new int[] {patternStart, x};
                    }
                    // Slide the window on by one bar and one space.
                    patternStart += counters[0] + counters[1];
                    System.arraycopy(counters, 2, counters, 0, counterPosition - 1);
                    counters[counterPosition - 1] = 0;
                    counters[counterPosition] = 0;
                    counterPosition--;
                } else {
                    counterPosition++;
                }
                counters[counterPosition] = 1;
                isWhite = !isWhite;
            }
        }
        throw NotFoundException.getNotFoundInstance();
    }

    /**
     * Records the four runs of one digit at rowOffset into counters and returns the index of the
     * closest pattern in patterns.
     */
    public static int decodeDigit(BitArray row, int[] counters, int rowOffset, int[][] patterns)
            throws NotFoundException {
        recordPattern(row, rowOffset, counters);
        float bestVariance = MAX_AVG_VARIANCE;
        int bestMatch = -1;
        for (int i = 0; i < patterns.length; i++) {
            float variance = patternMatchVariance(counters, patterns[i], MAX_INDIVIDUAL_VARIANCE);
            if (variance < bestVariance) {
                bestVariance = variance;
                bestMatch = i;
            }
        }
        if (bestMatch < 0) {
            throw NotFoundException.getNotFoundInstance();
        }
        return bestMatch;
    }

    /**
     * The standard UPC/EAN check: counting from the right, the digits before the check digit
     * weigh 3, 1, 3, 1 ...; the check digit brings the sum up to a multiple of ten.
     */
    public static boolean checkChecksum(String s) throws FormatException {
        int length = s.length();
        int sum = 0;
        for (int i = length - 2; i >= 0; i--) {
            int digit = s.charAt(i) - '0';
            if (digit < 0 || digit > 9) {
                throw FormatException.getFormatInstance();
            }
            sum += (length - 2 - i) % 2 == 0 ? digit * 3 : digit;
        }
        int check = s.charAt(length - 1) - '0';
        return (1000 - sum) % 10 == check;
    }

    private static boolean isWhite(BitArray row, int from, int to) {
        for (int i = from; i < to; i++) {
            if (row.get(i)) {
                return false;
            }
        }
        return true;
    }
}
