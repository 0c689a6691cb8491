package com.lanmelor;

/**
 * What a detector found: the barcode's modules sampled into a matrix, and the points in the
 * image where it was found.
 */
public class MatrixResult {
    public final BitMatrix bits;
    public final PixelPoint[] points;

    public MatrixResult(BitMatrix bits, PixelPoint[] points) {
        this.bits = bits;
        this.points = points;
    }

    public final BitMatrix getBits() {
        return bits;
    }

    public final PixelPoint[] getPoints() {
        return points;
    }
}
