package com.lanmelor;

/**
 * A 2D grid of bits, such as a binarized image or a barcode's modules; (x, y) with x the column.
 * Each row is packed into 32-bit ints.
 */
public final class BitMatrix {
    public final int width;
    public final int height;
    public final int rowSize;
    public final int[] bits;

    public BitMatrix(int dimension) {
        this(dimension, dimension);
    }

    public BitMatrix(int width, int height) {
        if (width < 1 || height < 1) {
            throw new IllegalArgumentException("Both dimensions must be greater than 0");
        }
        this.width = width;
        this.height = height;
        this.rowSize = (width + 31) / 32;
        this.bits = new int[rowSize * height];
    }

    public boolean get(int x, int y) {
        int offset = y * rowSize + (x / 32);
        return ((bits[offset] >>> (x & 0x1f)) & 1) != 0;
    }

    public void set(int x, int y) {
        int offset = y * rowSize + (x / 32);
        bits[offset] |= 1 << (x & 0x1f);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder(height * (width + 1));
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                result.append(get(x, y) ? "X " : "  ");
            }
            result.append('\n');
        }
        return result.toString();
    }

    /** The {x, y} of the first set bit in row order, or null when no bit is set. */
    public int[] findTopLeftBlack() {
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (get(x, y)) {
                    return new int[] {x, y};
                }
            }
        }
        return null;
    }

    /** The {x, y} of the last set bit in row order, or null when no bit is set. */
    public int[] findBottomRightBlack() {
        for (int y = height - 1; y >= 0; y--) {
            for (int x = width - 1; x >= 0; x--) {
                if (get(x, y)) {
                    return new int[] {x, y};
                }
            }
        }
        return null;
    }

    /** The same bits as zxing's BitMatrix, for zxing's own detectors and decoders. */
    public com.google.zxing.common.BitMatrix toZxing() {
        com.google.zxing.common.BitMatrix result = new com.google.zxing.common.BitMatrix(width, height);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (get(x, y)) {
                    result.set(x, y);
                }
            }
        }
        return result;
    }

    public static BitMatrix fromZxing(com.google.zxing.common.BitMatrix matrix) {
        BitMatrix result = new BitMatrix(matrix.getWidth(), matrix.getHeight());
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                if (matrix.get(x, y)) {
                    result.set(x, y);
                }
            }
        }
        return result;
    }

    /** Sets every bit of the width by height rectangle whose top left corner is (left, top). */
    public void setRegion(int left, int top, int width, int height) {
        if (top < 0 || left < 0) {
            throw new IllegalArgumentException("Left and top must be nonnegative");
        }
        if (height < 1 || width < 1) {
            throw new IllegalArgumentException("Height and width must be at least 1");
        }
        int right = left + width;
        int bottom = top + height;
        if (bottom > this.height || right > this.width) {
            throw new IllegalArgumentException("The region must fit inside the matrix");
        }
        for (int y = top; y < bottom; y++) {
            for (int x = left; x < right; x++) {
                set(x, y);
            }
        }
    }
}
