package com.lanmelor;

import com.google.zxing.NotFoundException;

/**
 * Turns a luminance source into black and white bits, a row or the whole image at a time.
 */
public abstract class Binarizer {
    public final LuminanceSource source;

    public Binarizer(LuminanceSource source) {
        this.source = source;
    }

    public final LuminanceSource getLuminanceSource() {
        return source;
    }

    public abstract BitArray getBlackRow(int y, BitArray row) throws NotFoundException;

    public abstract BitMatrix getBlackMatrix() throws NotFoundException;

    /**
     * A new binarizer of the same kind over another source.
     */
    public abstract Binarizer createBinarizer(LuminanceSource source);

    public final int getWidth() {
        return source.getWidth();
    }

    public final int getHeight() {
        return source.getHeight();
    }
}
