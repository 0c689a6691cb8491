/*
 * Scores a module matrix with four penalty rules and tests mask conditions per module, all as
 * stateless static methods over the matrix's byte array, where a cell of 1 counts as dark.
 * getTotalPenalty adds the run-length score in both directions to the 2x2 block, finder-like and
 * dark-ratio scores. isMaskCondition stands apart and takes a pattern number from 0 to 7. Cells
 * are always read row first, as cells[y][x].
 */
package com.lanmelor;

public final class QrMaskPenalty {
    /**
     * Weights equal to the literals used below: N1 per run, N2 per 2x2 block, N3 per finder-like
     * match and N4 per dark-ratio step.
     */
    public static final int PENALTY_N1 = 3;
    public static final int PENALTY_N2 = 3;
    public static final int PENALTY_N3 = 40;
    public static final int PENALTY_N4 = 10;

    // Runs of five or more same-colored modules in a row (horizontal) or column (vertical)
    public static int getRunLengthPenalty(ModuleMatrix matrix, boolean horizontal) {
        int outerLimit;
        int innerLimit;
        // When horizontal, the outer loop walks rows and the inner loop walks along each row;
        // otherwise the outer loop walks columns and the inner loop walks down each column.
        if (horizontal) {
            outerLimit = matrix.getHeight();
        } else {
            outerLimit = matrix.getWidth();
        }
        if (horizontal) {
            innerLimit = matrix.getWidth();
        } else {
            innerLimit = matrix.getHeight();
        }
        byte[][] cells = matrix.getArray();
        int penalty = 0;
        for (int outer = 0; outer < outerLimit; outer++) {
            // Because previous is reset to -1 per line, the first module starts a new run of 1
            // unless it holds -1 itself, and no run carries over between lines.
            byte previous = (byte) -1;
            int runLength = 0;
            for (int inner = 0; inner < innerLimit; inner++) {
                byte current;
                if (horizontal) {
                    current = cells[outer][inner];
                } else {
                    current = cells[inner][outer];
                }
                if (current == previous) {
                    runLength++;
                } else {
                    if (runLength >= 5) {
                        // A run scores 3 plus one for each module past five, so a run of 7 adds 3
                        // + 2 = 5.
                        penalty = (penalty + 3) + (runLength - 5);
                    }
                    runLength = 1;
                    previous = current;
                }
            }
            // Scores a run still open at the end of the line, which the else branch never reaches.
            if (runLength >= 5) {
                penalty = (penalty + 3) + (runLength - 5);
            }
        }
        return penalty;
    }

    /**
     * True when the chosen pattern's formula yields zero at (x, y); for pattern 3 at x=1, y=2,
     * (2+1)%3 is 0, so the result is true.
     */
    public static boolean isMaskCondition(int maskPattern, int x, int y) {
        int value;
        int bit;
        switch (maskPattern) {
            case 0:
                bit = (y + x) & 1;
                return bit == 0;
            case 1:
                value = y & 1;
                break;
            case 2:
                value = x % 3;
                break;
            case 3:
                value = (y + x) % 3;
                break;
            case 4:
                bit = ((y / 2) + (x / 3)) & 1;
                return bit == 0;
            case 5: {
                int product = y * x;
                // Zero only when the product is both even and a multiple of 3; a product of 6
                // gives true, while 4 gives 0+1 and so false.
                value = (product & 1) + (product % 3);
                break;
            }
            case 6: {
                int product = y * x;
                // Tests only the parity of the same sum, so a product of 2 gives 0+2, which is
                // even and true, while 4 gives 1 and so false.
                bit = ((product & 1) + (product % 3)) & 1;
                return bit == 0;
            }
            case 7:
                value = (((y * x) % 3) + ((y + x) & 1)) & 1;
                break;
            default:
                throw new IllegalArgumentException("Invalid mask pattern: " + maskPattern);
        }
        return value == 0;
    }

    // 2x2 blocks of the same color
    public static int getBlockPenalty(ModuleMatrix matrix) {
        byte[][] cells = matrix.getArray();
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int count = 0;
        // Both loops stop one short so that x+1 and y+1 stay in bounds, and overlapping blocks
        // each count, so a uniform 3x3 area holds four blocks and scores 12.
        for (int y = 0; y < height - 1; y++) {
            for (int x = 0; x < width - 1; x++) {
                byte value = cells[y][x];
                if (value == cells[y][x + 1]) {
                    int nextY = y + 1;
                    if (value == cells[nextY][x] && value == cells[nextY][x + 1]) {
                        count++;
                    }
                }
            }
        }
        return count * 3;
    }

    // 1:1:3:1:1 finder-like patterns with four light modules on either side
    public static int getFinderPatternPenalty(ModuleMatrix matrix) {
        byte[][] cells = matrix.getArray();
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int count = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                byte[] row = cells[y];
                // The seven-module 1,0,1,1,1,0,1 pattern must end inside the row, and each cell is
                // tried as the start of both a horizontal and a vertical match, so one cell can
                // add up to 80.
                int endX = x + 6;
                // Four light modules are needed just before or just after the pattern, and cells
                // past the edge count as light, so a match touching the border passes.
                if (endX < width && row[x] == 1 && row[x + 1] == 0 && row[x + 2] == 1 && row[x + 3] == 1 && row[x + 4] == 1 && row[x + 5] == 0 && row[endX] == 1
                        && (isLightRange(row, x - 4, x) || isLightRange(row, x + 7, x + 11))) {
                    count++;
                }
                // Vertical counterpart of the row check, with the pattern running down column x
                // and the light margin checked above or below it.
                int endY = y + 6;
                if (endY < height && cells[y][x] == 1 && cells[y + 1][x] == 0 && cells[y + 2][x] == 1 && cells[y + 3][x] == 1 && cells[y + 4][x] == 1 && cells[y + 5][x] == 0 && cells[endY][x] == 1
                        && (isLightColumnRange(cells, x, y - 4, y) || isLightColumnRange(cells, x, y + 7, y + 11))) {
                    count++;
                }
            }
        }
        return count * 40;
    }

    // Deviation of the dark module share from 50%
    public static int getDarkRatioPenalty(ModuleMatrix matrix) {
        byte[][] cells = matrix.getArray();
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int darkCount = 0;
        for (int y = 0; y < height; y++) {
            byte[] row = cells[y];
            for (int x = 0; x < width; x++) {
                if (row[x] == 1) {
                    darkCount++;
                }
            }
        }
        int total = matrix.getHeight() * matrix.getWidth();
        // Measures the deviation in whole 5% steps, each worth 10: for 60 dark of 100,
        // |120-100|*10/100 = 2, which gives 20.
        return (Math.abs((darkCount * 2) - total) * 10) / total * 10;
    }

    public static int getTotalPenalty(ModuleMatrix matrix) {
        // Adds the horizontal and vertical run penalties. The block, finder and dark-ratio
        // scores are included too.
        return getRunLengthPenalty(matrix, true) + getRunLengthPenalty(matrix, false)
                + getBlockPenalty(matrix) + getFinderPatternPenalty(matrix) + getDarkRatioPenalty(matrix);
    }

    /**
     * True when no cell in the range from from up to to (exclusive) is 1; indexes outside the row
     * are skipped, so a range lying wholly off the edge counts as light.
     */
    public static boolean isLightRange(byte[] row, int from, int to) {
        for (int index = from; index < to; index++) {
            if (index >= 0 && index < row.length && row[index] == 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * Column form of isLightRange: it checks column x over rows from to to-1, and rows off the
     * edge count as light in the same way.
     */
    public static boolean isLightColumnRange(byte[][] cells, int x, int from, int to) {
        for (int index = from; index < to; index++) {
            if (index >= 0 && index < cells.length && cells[index][x] == 1) {
                return false;
            }
        }
        return true;
    }
}
