package com.lanmelor;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ReaderException;
import com.google.zxing.ResultMetadataType;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;

/**
 * Base for one-dimensional barcode readers. It scans single rows of a binary image and hands each
 * row to decodeRow.
 */
public abstract class OneDReader implements BarcodeReader {

    /** The one-dimensional formats, as the multi-format reader counts them. */
    public static final BarcodeFormat[] FORMATS = {
            BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8,
            BarcodeFormat.CODABAR, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.CODE_128,
            BarcodeFormat.ITF, BarcodeFormat.RSS_14, BarcodeFormat.RSS_EXPANDED
    };

    /**
     * Returns the mean pixel deviation per pixel between the measured runs and the pattern. It
     * returns infinity when any single run is off by more than the tolerance. pattern must be at
     * least as long as counters. Example: counters {2,4,2} against pattern {1,2,1} gives unit 2
     * and variance 0.
     */
    public static float patternMatchVariance(int[] counters, int[] pattern, float maxIndividualVariance) {
        int numCounters = counters.length;
        int total = 0;
        int patternLength = 0;
        for (int i = 0; i < numCounters; i++) {
            total += counters[i];
            patternLength += pattern[i];
        }
        // Fewer pixels than modules would make a module narrower than one pixel.
        if (total < patternLength) {
            return Float.POSITIVE_INFINITY;
        }
        // The number of units per bit of the standard pattern we expect.
        float unitBarWidth = (float) total / patternLength;
        // The tolerance is given in modules, so it is converted to pixels here.
        maxIndividualVariance *= unitBarWidth;

        float totalVariance = 0.0F;
        for (int x = 0; x < numCounters; x++) {
            int counter = counters[x];
            float scaledPattern = pattern[x] * unitBarWidth;
            float variance = counter > scaledPattern ? counter - scaledPattern : scaledPattern - counter;
            if (variance > maxIndividualVariance) {
                return Float.POSITIVE_INFINITY;
            }
            totalVariance += variance;
        }
        // Dividing by the total width keeps the result independent of barcode size.
        return totalVariance / total;
    }

    /**
     * Walks left from start until counters.length + 1 colour changes are seen. It then records
     * forward from the pixel after the last change. It throws if column 0 is reached first.
     */
    public static void recordPatternInReverse(BitArray row, int start, int[] counters)
            throws NotFoundException {
        int numTransitionsLeft = counters.length;
        boolean last = row.get(start);
        while (start > 0 && numTransitionsLeft >= 0) {
            if (row.get(--start) != last) {
                numTransitionsLeft--;
                last = !last;
            }
        }
        if (numTransitionsLeft >= 0) {
            throw NotFoundException.getNotFoundInstance();
        }
        recordPattern(row, start + 1, counters);
    }

    /**
     * Fills counters with the widths of consecutive alternating-colour runs starting at start. The
     * counters are zeroed first.
     */
    public static void recordPattern(BitArray row, int start, int[] counters) throws NotFoundException {
        int numCounters = counters.length;
        Arrays.fill(counters, 0, numCounters, 0);
        int end = row.getSize();
        if (start >= end) {
            throw NotFoundException.getNotFoundInstance();
        }
        // isWhite is the colour of the current run, and a set bit means black.
        boolean isWhite = !row.get(start);
        int counterPosition = 0;
        int i = start;
        while (i < end) {
            if (row.get(i) ^ isWhite) { // that is, exactly one is true
                counters[counterPosition]++;
            } else {
                counterPosition++;
                if (counterPosition == numCounters) {
                    // On break, i is the first pixel of the run after the last counter.
                    break;
                } else {
                    counters[counterPosition] = 1;
                    isWhite = !isWhite;
                }
            }
            i++;
        }
        // If we read fully the last section of pixels and filled up our counters -- or filled
        // the last counter but ran off the side of the image, OK. Otherwise, a problem.
        if (!(counterPosition == numCounters || (counterPosition == numCounters - 1 && i == end))) {
            throw NotFoundException.getNotFoundInstance();
        }
    }

    @Override
    public void reset() {
        // do nothing
    }

    /**
     * We're going to examine rows from the middle outward, searching alternately above and below the
     * middle, and farther out each time. rowStep is the number of rows between each successive
     * attempt above and below the middle. So we'd scan row middle, then middle - rowStep, then
     * middle + rowStep, then middle - (2 * rowStep), etc.
     * rowStep is bigger as the image is taller, but is always at least 1. We try more of the
     * image if "trying harder".
     * @param image The image to decode
     * @param hints decode hints
     * @return The contents of the decoded barcode
     * @throws NotFoundException if no barcode is found
     */
    public final DecodedResult doDecode(BinaryImage image, Map<DecodeHintType,?> hints)
            throws NotFoundException {
        int width = image.getWidth();
        int height = image.getHeight();
        BitArray row = new BitArray(width);

        int middle = height >> 1;
        boolean tryHarder = hints != null && hints.containsKey(DecodeHintType.TRY_HARDER);
        // Example: height 320 gives rowStep 10, or 1 with TRY_HARDER. With middle 160, rows run
        // 160, 150, 170, 140, 180 and so on.
        int rowStep = Math.max(1, height >> (tryHarder ? 8 : 5));
        int maxLines;
        if (tryHarder) {
            maxLines = height; // Look at the whole image, not just the center
        } else {
            maxLines = 15; // 15 rows spaced 1/32 apart is roughly the middle half of the image
        }

        for (int x = 0; x < maxLines; x++) {

            // Scanning from the middle out. Determine which row we're looking at next:
            int rowStepsAboveOrBelow = (x + 1) >> 1;
            boolean isAbove = (x & 0x01) == 0; // i.e. is x even?
            int rowNumber = middle + rowStep * (isAbove ? rowStepsAboveOrBelow : -rowStepsAboveOrBelow);
            // The scan stops at the first row past either edge, even if rows remain on the other
            // side.
            if (rowNumber < 0 || rowNumber >= height) {
                // Oops, if we run off the top or bottom, stop
                break;
            }

            // Load the black/white pixel data of this row:
            try {
                // The row buffer is reused. Rows that cannot be binarized are skipped.
                row = image.getBlackRow(rowNumber, row);
            } catch (NotFoundException ignored) {
                continue;
            }

            // Try the row as is and then reversed, to handle upside down barcodes.
            for (int attempt = 0; attempt < 2; attempt++) {
                if (attempt == 1) { // trying again?
                    // reverse() changes the buffer in place. The next loaded row overwrites it.
                    row.reverse(); // reverse the row and continue
                    // Drop the result point callback so that points are only reported for the
                    // unreversed scans.
                    if (hints != null && hints.containsKey(DecodeHintType.NEED_RESULT_POINT_CALLBACK)) {
                        // The caller's map is copied, not modified. The copy replaces hints for
                        // the rest of the scan, so later rows are decoded without the callback
                        // too.
                        Map<DecodeHintType,Object> newHints = new EnumMap<>(DecodeHintType.class);
                        newHints.putAll(hints);
                        newHints.remove(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
                        hints = newHints;
                    }
                }
                try {
                    // Look for a barcode
                    DecodedResult result = decodeRow(rowNumber, row, hints);
                    // We found our barcode
                    if (attempt == 1) {
                        // But it was upside down, so note that
                        result.putMetadata(ResultMetadataType.ORIENTATION, 180);
                        // And remember to flip the result points horizontally.
                        PixelPoint[] points = result.getResultPoints();
                        if (points != null) {
                            float width2 = width;
                            // Mirrors x as width - x - 1; with width 100, x 10 becomes 89. Only
                            // the first two points are flipped, so at least two are expected.
                            points[0] = new PixelPoint(width2 - points[0].getX() - (float) 1.0, points[0].getY());
                            points[1] = new PixelPoint(width2 - points[1].getX() - (float) 1.0, points[1].getY());
                        }
                    }
                    return result;
                } catch (ReaderException ignored) {
                // continue -- just couldn't decode this row
                }
            }
        }

        // Reached only when every scanned row failed both ways.
        throw NotFoundException.getNotFoundInstance();
    }

    @Override
    public DecodedResult decode(BinaryImage image) throws NotFoundException, FormatException {
        return decode(image, null);
    }

    @Override
    public DecodedResult decode(BinaryImage image, Map<DecodeHintType,?> hints)
            throws NotFoundException, FormatException {
        // With TRY_HARDER and rotation support, a failed scan is retried once on the image rotated
        // counterclockwise. A second NotFoundException propagates.
        try {
            return doDecode(image, hints);
        } catch (NotFoundException e) {
            boolean tryHarder = hints != null && hints.containsKey(DecodeHintType.TRY_HARDER);
            if (tryHarder && image.isRotateSupported()) {
                BinaryImage rotatedImage = image.rotateCounterClockwise();
                DecodedResult result = doDecode(rotatedImage, hints);
                // Record that we found it rotated 90 degrees CCW / 270 degrees CW
                Map<ResultMetadataType,Object> metadata = result.getResultMetadata();
                int orientation = 270;
                if (metadata != null && metadata.containsKey(ResultMetadataType.ORIENTATION)) {
                    // But if we found it reversed in doDecode(), add in that result here:
                    orientation = (orientation +
                            (Integer) metadata.get(ResultMetadataType.ORIENTATION)) % 360;
                }
                result.putMetadata(ResultMetadataType.ORIENTATION, orientation);
                // Update result points
                PixelPoint[] points = result.getResultPoints();
                if (points != null) {
                    int height = rotatedImage.getHeight();
                    for (int i = 0; i < points.length; i++) {
                        // Maps rotated coordinates back to the original, (x, y) to (height - y -
                        // 1, x). With height 200, (30, 50) becomes (149, 30).
                        points[i] = new PixelPoint(height - points[i].getY() - (float) 1.0, points[i].getX());
                    }
                }
                return result;
            } else {
                throw e;
            }
        }
    }

    /**
     * Attempts to decode a one-dimensional barcode format given a single row of
     * an image.
     *
     * @param rowNumber row number from top of the row
     * @param row the black/white pixel data of the row
     * @param hints decode hints
     * @return {@link DecodedResult} of the decoded barcode
     * @throws NotFoundException if no potential barcode is found
     * @throws ChecksumException if a potential barcode is found but does not pass its checksum
     * @throws FormatException if a potential barcode is found but format is invalid
     */
    public abstract DecodedResult decodeRow(int rowNumber, BitArray row, Map<DecodeHintType,?> hints)
            throws NotFoundException, ChecksumException, FormatException;

}
