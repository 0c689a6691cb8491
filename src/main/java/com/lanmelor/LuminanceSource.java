package com.lanmelor;

/**
 * Greyscale luminance values of an image, one byte per pixel (0 black to 255 white), read row by
 * row or as a whole.
 */
public abstract class LuminanceSource {
    public final int width;
    public final int height;

    public LuminanceSource(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * One row of luminance values; row is reused when it is large enough.
     */
    public abstract byte[] getRow(int y, byte[] row);

    /**
     * All luminance values, row after row (width * height bytes).
     */
    public abstract byte[] getMatrix();

    public final int getWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }

    public boolean isCropSupported() {
        return false;
    }

    public LuminanceSource crop(int left, int top, int width, int height) {
        throw new UnsupportedOperationException("This luminance source does not support cropping.");
    }

    public boolean isRotateSupported() {
        return false;
    }

    public LuminanceSource rotateCounterClockwise() {
        throw new UnsupportedOperationException("This luminance source does not support rotation by 90 degrees.");
    }
}
