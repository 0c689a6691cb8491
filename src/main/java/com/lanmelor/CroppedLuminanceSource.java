/*
 * Exposes a rectangle of an 8-bit luminance frame as a luminance source without copying the frame.
 * Rows, the whole matrix and sub-crops are read through left/top offsets into the shared array.
 * Mirroring rewrites that array in place, and thumbnails downsample it.
 */
package com.lanmelor;

public final class CroppedLuminanceSource extends LuminanceSource {

    public static final int THUMBNAIL_SCALE_FACTOR = 2;
    public final byte[] data;
    public final int dataWidth;
    public final int dataHeight;

    public final int left;
    public final int top;

    public CroppedLuminanceSource(byte[] matrix, int dataWidth, int dataHeight, int left, int top, int width, int height, boolean reverseHorizontal) {
        super(width, height);
        // Only the right and bottom edges are checked against the frame; an overrunning crop
        // throws before any field is set.
        if (left + width > dataWidth || top + height > dataHeight) {
            throw new IllegalArgumentException("Crop rectangle does not fit within image data.");
        } else {
            data = matrix;
            this.dataWidth = dataWidth;
            this.dataHeight = dataHeight;
            this.left = left;
            this.top = top;
            // Mirroring changes the passed array itself, so every source sharing that array sees
            // the flipped rows.
            if (reverseHorizontal) {
                reverseHorizontal(width, height);
            }
            return;
        }
    }

    public final void reverseHorizontal(int width, int height) {
        byte[] bdata = data;
        int start = top * dataWidth + left;
        int i = 0;
        while (i < height) {
            // Swapping stops at the midpoint; with width 5, bytes 0 and 4 and bytes 1 and 3 swap,
            // and byte 2 stays.
            int middle = start + width / 2;
            int j = start;
            int end = start + width - 1;
            while (j < middle) {
                byte temp = bdata[j];
                bdata[j] = bdata[end];
                bdata[end] = temp;
                j += 1;
                end -= 1;
            }
            i += 1;
            // Advancing by the full frame stride, not the crop width, reaches the start of the
            // crop's next row.
            start += dataWidth;
        }
        return;
    }

    public int[] renderThumbnail() {
        int width = getWidth() / 2;
        int height = getHeight() / 2;
        int[] pixels = new int[width * height];
        byte[] d = data;
        int srcRow = top * dataWidth + left;
        int y = 0;
        while (y < height) {
            int offset = y * width;
            int x = 0;
            while (x < width) {
                // Every second pixel of every second row is sampled, so a 640x480 crop yields
                // 320x240 pixels.
                int luminance = d[srcRow + x * 2] & 255;
                // Packs opaque gray ARGB, with alpha 255 and the same luminance in red, green and
                // blue.
                pixels[offset + x] = 255 << 24 | (luminance << 16) | (luminance << 8) | luminance;
                x += 1;
            }
            y += 1;
            srcRow += dataWidth * 2;
        }
        return pixels;
    }

    @Override
    public byte[] getMatrix() {
        int width = getWidth();
        int height = getHeight();
        // When the crop is the whole frame, the backing array itself is returned rather than a
        // copy.
        if (width == dataWidth && height == dataHeight) {
            return data;
        } else {
            int area = width * height;
            byte[] matrix = new byte[area];
            int inputOffset = top * dataWidth + left;
            // Full-width rows lie back to back in the frame, so a single copy suffices.
            if (width == dataWidth) {
                System.arraycopy(data, inputOffset, matrix, 0, area);
                return matrix;
            } else {
                byte[] input = data;
                int y = 0;
                while (y < height) {
                    System.arraycopy(input, inputOffset, matrix, y * width, width);
                    inputOffset += dataWidth;
                    y += 1;
                }
                return matrix;
            }
        }
    }

    @Override
    public boolean isCropSupported() {
        return true;
    }

    @Override
    public byte[] getRow(int y, byte[] row) {
        if (y >= 0 && y < getHeight()) {
            int width = getWidth();
            // The caller's buffer is reused when it is long enough; otherwise a new one is
            // allocated.
            if (row == null || row.length < width) {
                row = new byte[width];
            }
            System.arraycopy(data, (y + top) * dataWidth + left, row, 0, width);
            return row;
        } else {
            throw new IllegalArgumentException("Requested row is outside the image: " + y);
        }
    }

    public int getThumbnailWidth() {
        return getWidth() / 2;
    }

    public int getThumbnailHeight() {
        return getHeight() / 2;
    }

    @Override
    public LuminanceSource crop(int left, int top, int width, int height) {
        // Offsets are relative to this crop, and false avoids flipping the already mirrored data a
        // second time.
        return new CroppedLuminanceSource(data, dataWidth, dataHeight, this.left + left, this.top + top, width, height, false);
    }

}
