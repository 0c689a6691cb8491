package com.lanmelor;

import com.google.zxing.NotFoundException;

/**
 * A black and white image that barcode readers decode; the whole-image matrix is computed once.
 */
public final class BinaryImage {
    public final Binarizer binarizer;
    public BitMatrix matrix;

    public BinaryImage(Binarizer binarizer) {
        if (binarizer == null) {
            throw new IllegalArgumentException("Binarizer must be non-null.");
        }
        this.binarizer = binarizer;
    }

    public int getWidth() {
        return binarizer.getWidth();
    }

    public int getHeight() {
        return binarizer.getHeight();
    }

    public BitArray getBlackRow(int y, BitArray row) throws NotFoundException {
        return binarizer.getBlackRow(y, row);
    }

    public BitMatrix getBlackMatrix() throws NotFoundException {
        if (matrix == null) {
            matrix = binarizer.getBlackMatrix();
        }
        return matrix;
    }

    public boolean isCropSupported() {
        return binarizer.getLuminanceSource().isCropSupported();
    }

    public BinaryImage crop(int left, int top, int width, int height) {
        LuminanceSource newSource = binarizer.getLuminanceSource().crop(left, top, width, height);
        return new BinaryImage(binarizer.createBinarizer(newSource));
    }

    public boolean isRotateSupported() {
        return binarizer.getLuminanceSource().isRotateSupported();
    }

    public BinaryImage rotateCounterClockwise() {
        LuminanceSource newSource = binarizer.getLuminanceSource().rotateCounterClockwise();
        return new BinaryImage(binarizer.createBinarizer(newSource));
    }
}
