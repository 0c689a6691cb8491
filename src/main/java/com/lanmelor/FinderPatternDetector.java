/*
 * Searches a rectangular window of a BitMatrix for a small target whose cross-section is a light,
 * dark, light run of about moduleSize pixels each. find scans rows outward from the window's
 * middle row and hands each run triple that passes isRatioValid to addOrMergeCenter.
 * addOrMergeCenter confirms the triple with crossCheckVertical along the candidate's column. A
 * confirmed center that an existing candidate contains ends the search with the merged result;
 * otherwise the new center is stored and reported to the callback. crossCheckStates is a scratch
 * buffer that every vertical check overwrites, and possibleCenters keeps its candidates across
 * calls to find.
 */
package com.lanmelor;

import com.google.zxing.NotFoundException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FinderPatternDetector {
    public final BitMatrix image;
    public final float moduleSize;
    public final List<Circle> possibleCenters;
    public final int startX;
    public final int top;
    public final int height;
    public final int width;
    public final int[] crossCheckStates;
    public final ResultPointCallback callback;

    public FinderPatternDetector(BitMatrix bitGrid, int startX, int top, int width, int height, float moduleSize, ResultPointCallback callback) {
        this.image = bitGrid;
        possibleCenters = new ArrayList<>(5);
        this.startX = startX;
        this.top = top;
        this.width = width;
        this.height = height;
        this.moduleSize = moduleSize;
        crossCheckStates = new int[3];
        this.callback = callback;
    }

    // Center of the middle run, counted back from the end of the last run.
    public static float centerFromEnd(int[] stateCount, int end) {
        // With runs [4,4,4] ending at 20, this gives 20 - 4 - 2 = 14.
        return (end - stateCount[2]) - (stateCount[1] / 2.0f);
    }

    /**
     * Returns the center row of the light-dark-light pattern through centerX. It returns NaN when
     * a run exceeds maxCount, when the dark run reaches the top or bottom edge, when the total
     * strays too far from expectedTotal, or when the runs fail isRatioValid.
     */
    public final float crossCheckVertical(int startY, int centerX, int maxCount, int expectedTotal) {
        BitMatrix bitGrid = this.image;
        int height = bitGrid.getHeight();
        int[] stateCount = this.crossCheckStates;
        stateCount[0] = 0;
        stateCount[1] = 0;
        stateCount[2] = 0;
        // Walk up from the start row through the dark middle run, then the light run above it.
        int y = startY;
        while (y >= 0 && bitGrid.get(centerX, y) && stateCount[1] <= maxCount) {
            stateCount[1] = stateCount[1] + 1;
            y--;
        }
        if (y < 0 || stateCount[1] > maxCount) {
            return Float.NaN;
        }
        while (y >= 0 && !bitGrid.get(centerX, y) && stateCount[0] <= maxCount) {
            stateCount[0] = stateCount[0] + 1;
            y--;
        }
        if (stateCount[0] > maxCount) {
            return Float.NaN;
        }
        // Walk down from below the start row.
        int downY = startY + 1;
        while (downY < height && bitGrid.get(centerX, downY) && stateCount[1] <= maxCount) {
            stateCount[1] = stateCount[1] + 1;
            downY++;
        }
        if (downY != height && stateCount[1] <= maxCount) {
            while (downY < height && !bitGrid.get(centerX, downY) && stateCount[2] <= maxCount) {
                stateCount[2] = stateCount[2] + 1;
                downY++;
            }
            // The vertical total must stay within 40% of the horizontal one. For expectedTotal 12,
            // |total - 12| * 5 must stay below 24, so totals from 8 to 16 pass.
            if (stateCount[2] > maxCount || Math.abs(((stateCount[0] + stateCount[1]) + stateCount[2]) - expectedTotal) * 5 >= expectedTotal * 2 || !isRatioValid(stateCount)) {
                return Float.NaN;
            }
            // downY is one past the lower light run, which matches the end position centerFromEnd
            // expects.
            return centerFromEnd(stateCount, downY);
        }
        return Float.NaN;
    }

    /**
     * Each run must lie within half a module of moduleSize; with moduleSize 4, only runs of 3, 4
     * or 5 pixels pass. A zero-length first run, as after a row's first dark run, always fails
     * when moduleSize is positive.
     */
    public final boolean isRatioValid(int[] stateCount) {
        float f = moduleSize;
        float tolerance = f / 2.0f;
        for (int i = 0; i < 3; i++) {
            if (Math.abs(f - ((float) stateCount[i])) >= tolerance) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns a center only when the vertical check passes and an existing candidate contains the
     * new one. A new candidate or a failed check gives null, so find keeps scanning.
     */
    public final Circle addOrMergeCenter(int[] stateCount, int y, int endX) {
        int stateCountTotal = stateCount[0] + stateCount[1] + stateCount[2];
        float centerX = centerFromEnd(stateCount, endX);
        // A maxCount of twice the middle run bounds how far any vertical run may extend before the
        // check gives up.
        float centerY = crossCheckVertical(y, (int) centerX, stateCount[1] * 2, stateCountTotal);
        if (!Float.isNaN(centerY)) {
            // The module size is estimated as a third of the horizontal total; runs of 3, 4 and 5
            // give 4.
            float estimatedModuleSize = ((stateCount[0] + stateCount[1]) + stateCount[2]) / 3.0f;
            Iterator<Circle> iterator = possibleCenters.iterator();
            while (iterator.hasNext()) {
                Circle next = iterator.next();
                if (next.contains(estimatedModuleSize, centerY, centerX)) {
                    return next.midpoint(centerY, centerX, estimatedModuleSize);
                }
            }
            Circle circle = new Circle(centerX, centerY, estimatedModuleSize);
            possibleCenters.add(circle);
            ResultPointCallback listener = callback;
            if (listener != null) {
                listener.onResult(circle);
            }
        }
        return null;
    }

    public Circle find() throws NotFoundException {
        int left = startX;
        int right = width + left;
        int middleY = top + (height / 2);
        int[] stateCount = new int[3];
        for (int row = 0; row < height; row++) {
            // Scan rows alternately below and above the middle row.
            int y = middleY + ((row & 1) == 0 ? (row + 1) / 2 : -((row + 1) / 2));
            stateCount[0] = 0;
            stateCount[1] = 0;
            stateCount[2] = 0;
            int x = left;
            // Leading light pixels are skipped, so counting in each row starts at a dark pixel.
            while (x < right && !this.image.get(x, y)) {
                x++;
            }
            int state = 0;
            while (x < right) {
                if (this.image.get(x, y)) {
                    // State 1 counts the dark run and state 2 the light run after it; a dark pixel
                    // in state 2 closes a triple.
                    if (state == 1) {
                        stateCount[state] = stateCount[state] + 1;
                    } else if (state == 2) {
                        if (isRatioValid(stateCount)) {
                            Circle center = addOrMergeCenter(stateCount, y, x);
                            if (center != null) {
                                return center;
                            }
                        }
                        // The trailing light run becomes the leading one and the new dark pixel
                        // starts the next middle run, so overlapping triples are all tested.
                        stateCount[0] = stateCount[2];
                        stateCount[1] = 1;
                        state = 1;
                        stateCount[2] = 0;
                    } else {
                        state++;
                        stateCount[state] = stateCount[state] + 1;
                    }
                } else {
                    if (state == 1) {
                        state++;
                    }
                    stateCount[state] = stateCount[state] + 1;
                }
                x++;
            }
            // A triple whose trailing light run reaches the right edge is tested here, with right
            // as its end.
            if (isRatioValid(stateCount)) {
                Circle rowEndCenter = addOrMergeCenter(stateCount, y, right);
                if (rowEndCenter != null) {
                    return rowEndCenter;
                }
            }
        }
        // No candidate was confirmed twice, so the first stored one is returned; with none stored,
        // the search fails.
        if (!possibleCenters.isEmpty()) {
            return possibleCenters.get(0);
        }
        throw NotFoundException.getNotFoundInstance();
    }
}
