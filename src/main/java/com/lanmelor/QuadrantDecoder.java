package com.lanmelor;

import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

import java.util.Map;

/**
 * Decodes barcode images by cropping the input image into quadrants, then its center, and passing
 * each crop to the delegate until one of them is decoded.
 */
public final class QuadrantDecoder implements BarcodeReader {

    public final BarcodeReader delegate;

    /**
     * @param delegate barcode reader to use in decode attempts
     */
    public QuadrantDecoder(BarcodeReader delegate) {
        this.delegate = delegate;
    }

    @Override
    public DecodedResult decode(BinaryImage binaryImage, Map<DecodeHintType,?> hints)
            throws NotFoundException, ChecksumException, FormatException {
        // Integer halves: a 101x51 image gives 50x25 crops, so the last column and row fall in no
        // quadrant.
        int xstep = binaryImage.getWidth() / 2;
        int ystep = binaryImage.getHeight() / 2;
        // Crop the images into quadrants and decode every quarter crop individually
        BinaryImage img;
        // Only NotFoundException moves on to the next crop; ChecksumException or FormatException
        // ends the search at once.
        try {
            // top left corner
            img = binaryImage.crop(0, 0, xstep, ystep);
            // The top-left crop starts at the origin, so its points need no shift.
            return delegate.decode(img, hints);
        } catch (NotFoundException nfe) {
            // do nothing
        }
        try {
            // top right corner
            img = binaryImage.crop(xstep, 0, xstep, ystep);
            DecodedResult res = delegate.decode(img, hints);
            // Result points are relative to the crop; shifting by the crop origin maps them back
            // to full-image coordinates.
            shiftPoints(res.getResultPoints(), xstep, 0);
            return res;
        } catch (NotFoundException nfe) {
            // do nothing
        }
        try {
            // bottom left corner
            img = binaryImage.crop(0, ystep, xstep, ystep);
            DecodedResult res = delegate.decode(img, hints);
            shiftPoints(res.getResultPoints(), 0, ystep);
            return res;
        } catch (NotFoundException nfe) {
            // do nothing
        }
        try {
            // bottom right corner
            img = binaryImage.crop(xstep, ystep, xstep, ystep);
            DecodedResult res = delegate.decode(img, hints);
            shiftPoints(res.getResultPoints(), xstep, ystep);
            return res;
        } catch (NotFoundException nfe) {
            // do nothing
        }
        // center; if no code is found here the exception propagates to the caller
        int xoffset = xstep / 2;
        int yoffset = ystep / 2;
        // The center crop has the same size, offset by a quarter: a 100x50 image gives a 50x25
        // crop at (25,12).
        img = binaryImage.crop(xoffset, yoffset, xstep, ystep);

        DecodedResult res = delegate.decode(img, hints);
        shiftPoints(res.getResultPoints(), xoffset, yoffset);
        return res;
    }

    /**
     * Replaces each point in the array in place with a shifted copy; a null array is left as is.
     */
    public static void shiftPoints(PixelPoint[] points, int shiftX, int shiftY) {
        if (points != null) {
            for (int i = 0; i < points.length; i++) {
                PixelPoint point = points[i];
                points[i] = new PixelPoint(point.getX() + shiftX, point.getY() + shiftY);
            }
        }
    }

    @Override
    public DecodedResult decode(BinaryImage binaryImage)
            throws NotFoundException, ChecksumException, FormatException {
        // Runs the same quadrant search with no hints.
        return decode(binaryImage, null);
    }

    @Override
    public void reset() {
        delegate.reset();
    }

}
