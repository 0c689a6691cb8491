package com.lanmelor;

/**
 * Written from its callers: one detected QR code, sampled upright into a module matrix, with the
 * points in the image that it was found by.
 */
public final class DecodedBarcode {
    public final BitMatrix bits;
    public final PixelPoint[] points;

    public DecodedBarcode(BitMatrix bits, PixelPoint[] points) {
        this.bits = bits;
        this.points = points;
    }

    public BitMatrix getBits() {
        return bits;
    }

    public PixelPoint[] getPoints() {
        return points;
    }
}
