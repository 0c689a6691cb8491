package com.lanmelor;

import com.google.zxing.qrcode.detector.FinderPatternFinder;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds QR code finder patterns in a binary image: subclasses scan the rows, offer each run
 * pattern with the 1:1:3:1:1 ratio to handlePossibleCenter, and read the centers found so far.
 * zxing's finder does the cross-checks and keeps the centers.
 */
public class Detector {
    public final BitMatrix image;
    private final ServedFinder finder;

    public Detector(BitMatrix image) {
        this(image, null);
    }

    public Detector(BitMatrix image, final ResultPointCallback resultPointCallback) {
        this.image = image;
        this.finder = new ServedFinder(image.toZxing(), resultPointCallback == null ? null
                : (com.google.zxing.ResultPointCallback) point ->
                        resultPointCallback.onResult(new PixelPoint(point.getX(), point.getY())));
    }

    public final BitMatrix getImage() {
        return image;
    }

    /** Whether the five run lengths are close enough to a finder pattern's 1:1:3:1:1. */
    public static boolean checkRatio(int[] stateCount) {
        return ServedFinder.isFinderRatio(stateCount);
    }

    /**
     * Cross-checks the candidate whose runs end at column j of row i; a confirmed center is
     * added to the possible centers (or merged with a near one). Returns whether it was confirmed.
     */
    public final boolean handlePossibleCenter(int[] stateCount, int i, int j, boolean pureBarcode) {
        return finder.offer(stateCount, i, j, pureBarcode);
    }

    /** The centers confirmed so far, each with its module size and how often it was found. */
    public final List<FinderPattern> getPossibleCenters() {
        List<com.google.zxing.qrcode.detector.FinderPattern> served = finder.centers();
        List<FinderPattern> centers = new ArrayList<>(served.size());
        for (com.google.zxing.qrcode.detector.FinderPattern center : served) {
            centers.add(new FinderPattern(center.getX(), center.getY(), center.getEstimatedModuleSize()));
        }
        return centers;
    }

    private static final class ServedFinder extends FinderPatternFinder {
        ServedFinder(com.google.zxing.common.BitMatrix image, com.google.zxing.ResultPointCallback callback) {
            super(image, callback);
        }

        static boolean isFinderRatio(int[] stateCount) {
            return foundPatternCross(stateCount);
        }

        @SuppressWarnings("deprecation")
        boolean offer(int[] stateCount, int i, int j, boolean pureBarcode) {
            return handlePossibleCenter(stateCount, i, j, pureBarcode);
        }

        List<com.google.zxing.qrcode.detector.FinderPattern> centers() {
            return getPossibleCenters();
        }
    }
}
