package com.lanmelor;

import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Detects several QR codes in one image. Returns one result for each
 * plausible triplet of finder patterns.
 */
public final class MultiDetector extends Detector {
    /**
     * Used together with MAX_SIZE_DIFF: module sizes count as too different only when they differ
     * by more than 0.5 pixels and by at least 5% of the smaller size.
     */
    public static final float MIN_SIZE_RATIO = 0.05f;
    public static final float MAX_SIZE_DIFF = 0.5f;
    /**
     * Upper bound on the estimated module count of a triplet; MIN_MODULE_RATIO is the lower bound.
     */
    public static final float MAX_NORMALIZED_SUM = 180f;

    /**
     * Shared zero-length array returned when no triplet survives.
     */
    public static final ThreeSlotHolder[] EMPTY_RESULTS = new ThreeSlotHolder[0];
    public static final float MIN_MODULE_RATIO = 9;


    public MultiDetector(BitMatrix image) {
        super(image);
    }


    public MultiDetector(BitMatrix image, ResultPointCallback resultPointCallback) {
        super(image, resultPointCallback);
    }

    /**
     * Scans every iSkip-th row for finder-pattern centers, then returns one ordered holder per
     * plausible triplet. Throws NotFoundException when fewer than three centers or no valid
     * triplet are found.
     */
    public ThreeSlotHolder[] detectMulti(Map<DecodeHintType, ?> hints) throws NotFoundException {
        // Only the presence of each hint key matters; its value is ignored.
        boolean tryHarder = hints != null && hints.containsKey(DecodeHintType.TRY_HARDER);
        boolean pureBarcode = hints != null && hints.containsKey(DecodeHintType.PURE_BARCODE);

        BitMatrix image = getImage();

        // height of image
        int maxI = image.getHeight();
        // width of image
        int maxJ = image.getWidth();

        // Number of rows to step between scanned rows, estimated from the image height
        int iSkip = (int) (maxI / 228f * 3);
        // Example: a 456-row image gives 456 / 228 * 3 = 6; a 200-row image gives 2, which is
        // raised to 3.
        if (iSkip < 3 || tryHarder) {
            // Use a step of 3 rows when the estimate is too small or when trying harder
            iSkip = 3;
        }

        // Count the lengths of alternating black/white runs along each scanned row
        // and check every five-run window for a finder pattern
        int[] stateCount = new int[5];
        // The first scanned row is iSkip - 1, for example row 2 when the step is 3.
        for (int i = iSkip - 1; i < maxI; i += iSkip) {

            // Reset the run counts for this row
            stateCount[0] = 0;
            stateCount[1] = 0;
            stateCount[2] = 0;
            stateCount[3] = 0;
            stateCount[4] = 0;
            // Even states count black runs and odd states count white runs, so currentState always
            // indexes stateCount in the range 0..4.
            int currentState = 0;
            for (int j = 0; j < maxJ; j++) {
                if (image.get(j, i)) {
                    // Black pixel
                    if ((currentState & 1) == 1) { // Counting white pixels
                        currentState++;
                    }
                    stateCount[currentState]++;
                } else { // White pixel
                    if ((currentState & 1) == 0) { // Counting black pixels
                        if (currentState == 4) { // A winner?
                            if (Detector.checkRatio(stateCount) && handlePossibleCenter(stateCount, i, j, pureBarcode)) { // Yes
                                // Clear state to start looking again
                                currentState = 0;
                                stateCount[0] = 0;
                                stateCount[1] = 0;
                                stateCount[2] = 0;
                                stateCount[3] = 0;
                                stateCount[4] = 0;
                            } else { // No, shift counts back by two
                                // Keeps the last black-white-black runs as runs 0..2, with the
                                // current white pixel starting run 3, so a pattern overlapping the
                                // rejected one can still match.
                                stateCount[0] = stateCount[2];
                                stateCount[1] = stateCount[3];
                                stateCount[2] = stateCount[4];
                                stateCount[3] = 1;
                                stateCount[4] = 0;
                                currentState = 3;
                            }
                        } else {
                            // A white pixel after black run 0 or 2 starts the next white run.
                            stateCount[++currentState]++;
                        }
                    } else { // Counting white pixels
                        stateCount[currentState]++;
                    }
                }
            }
            // A pattern can end at the right edge with no trailing white pixel, so it is checked
            // here using maxJ as the end column.
            if (Detector.checkRatio(stateCount)) {
                handlePossibleCenter(stateCount, i, maxJ, pureBarcode);
            }
        }

        FinderPattern[][] patternsToSlots = selectTriplets();

        List<ThreeSlotHolder> result = new ArrayList<>();
        for (FinderPattern[] patternSlot : patternsToSlots) {
            // Reorders the array in place before it is wrapped.
            PixelPoint.orderBestPatterns(patternSlot);
            result.add(new ThreeSlotHolder(patternSlot));
        }

        if (result.isEmpty()) {
            return EMPTY_RESULTS;
        } else {
            return result.toArray(new ThreeSlotHolder[result.size()]);
        }
    }

    /**
     * Filters the possible finder pattern centers down to triplets that may form a QR code.
     * @return the candidate triplets
     * @throws NotFoundException if fewer than three centers or no valid triplet is found
     */
    public final FinderPattern[][] selectTriplets() throws NotFoundException {

        List<FinderPattern> possibleCenters = getPossibleCenters();
        final int startSize = possibleCenters.size();

        if (startSize < 3) {
            // Couldn't find enough finder patterns
            throw NotFoundException.getNotFoundInstance();
        }

        // Exactly three centers are returned as a single triplet without any of the geometry
        // checks below.
        if (startSize == 3) {
            return new FinderPattern[][]{{possibleCenters.get(0), possibleCenters.get(1), possibleCenters.get(2)}};
        }

        // Sort by estimated module size to speed up the upcoming checks
        Collections.sort(possibleCenters, new ModuleSizeComparator());

        /*
         * Now lets start: build a list of tuples of three finder locations that
         *  - feature similar module sizes
         *  - are placed in a distance so the estimated module count is within the QR specification
         *  - have similar distance between upper left/right and left top/bottom finder patterns
         *  - form a triangle with 90° angle (checked by comparing top right/bottom left distance
         *    with pythagoras)
         *
         * Note: we allow each point to be used for more than one code region: this might seem
         * counterintuitive at first, but the performance penalty is not that big. At this point,
         * we cannot make a good decision which center point is best, so we have to do it later
         *
         */

        List<FinderPattern[]> results = new ArrayList<>();
        // The centers are sorted by descending module size, so once p2 differs too much from p1,
        // every later p2 differs more, and breaking is enough.
        for (int i1 = 0; i1 < startSize - 2; i1++) {

            FinderPattern p1 = possibleCenters.get(i1);
            if (p1 == null) {
                continue;
            }

            for (int i2 = i1 + 1; i2 < startSize - 1; i2++) {
                FinderPattern p2 = possibleCenters.get(i2);
                if (p2 == null) {
                    continue;
                }

                // Compare estimated module sizes and break if difference too big
                float vModSize12 = (p1.getEstimatedModuleSize() - p2.getEstimatedModuleSize()) / Math.min(p1.getEstimatedModuleSize(),
                        p2.getEstimatedModuleSize());
                float vModSize12A = Math.abs(p1.getEstimatedModuleSize() - p2.getEstimatedModuleSize());
                // Example: sizes 10 and 9.4 differ by 0.6 px and 6.4%, so the loop breaks. Sizes 3
                // and 2.6 differ by only 0.4 px, so the loop continues.
                if (vModSize12A > MAX_SIZE_DIFF && vModSize12 >= MIN_SIZE_RATIO) {
                    break;
                }

                for (int i3 = i2 + 1; i3 < startSize; i3++) {
                    FinderPattern p3 = possibleCenters.get(i3);
                    if (p3 == null) {
                        continue;
                    }

                    // Compare estimated module sizes and break if difference too big
                    float vModSize23 = (p2.getEstimatedModuleSize() - p3.getEstimatedModuleSize()) / Math.min(p2.getEstimatedModuleSize(),
                            p3.getEstimatedModuleSize());
                    float vModSize23A = Math.abs(p2.getEstimatedModuleSize() - p3.getEstimatedModuleSize());
                    // Compares p3 with p2, not with p1.
                    if (vModSize23A > MAX_SIZE_DIFF && vModSize23 >= MIN_SIZE_RATIO) {
                        break;
                    }

                    FinderPattern[] triplet = {p1, p2, p3};
                    PixelPoint.orderBestPatterns(triplet);

                    // Calculate the distances: dA = topleft-bottomleft, dC = topright-bottomleft, dB = topleft-topright
                    ThreeSlotHolder info = new ThreeSlotHolder(triplet);
                    float dA = PixelPoint.distance(info.getSecond(), info.getFirst());
                    float dC = PixelPoint.distance(info.getThird(), info.getFirst());
                    float dB = PixelPoint.distance(info.getSecond(), info.getThird());

                    // Check the sizes
                    float estimatedModuleCount = (dA + dB) / (p1.getEstimatedModuleSize() * 2.0f);
                    // Example: dA = dB = 210 with a module size of 10 gives 21 modules. Only
                    // counts from 9 to 180 are kept.
                    if (estimatedModuleCount > MAX_NORMALIZED_SUM || estimatedModuleCount < MIN_MODULE_RATIO) {
                        continue;
                    }

                    // Calculate the difference of the edge lengths in percent
                    float vABBC = Math.abs((dA - dB) / Math.min(dA, dB));
                    // The two sides must differ by less than 10% of the shorter one.
                    if (vABBC >= 0.1f) {
                        continue;
                    }

                    // Calculate the diagonal length by assuming a 90° angle at topleft
                    float dCpy = (float) Math.sqrt(dA * dA + dB * dB);
                    // Compare to the real distance in %
                    float vPyC = Math.abs((dC - dCpy) / Math.min(dC, dCpy));

                    if (vPyC >= 0.1f) {
                        continue;
                    }

                    // A center may appear in several triplets; the choice among them is left to
                    // the caller.
                    results.add(triplet);
                }
            }
        }

        if (!results.isEmpty()) {
            return results.toArray(new FinderPattern[results.size()][]);
        } else {
            throw NotFoundException.getNotFoundInstance();
        }
    }


    public static final class ModuleSizeComparator implements Comparator<FinderPattern>, Serializable {
        @Override
        public int compare(FinderPattern center1, FinderPattern center2) {
            // Orders centers by descending estimated module size; equal sizes compare as 0.
            double value = center2.getEstimatedModuleSize() - center1.getEstimatedModuleSize();
            return value < 0.0 ? -1 : value > 0.0 ? 1 : 0;
        }
    }

}
