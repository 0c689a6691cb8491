package com.lanmelor;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.aztec.AztecDetectorResult;
import com.google.zxing.aztec.detector.Detector;

/**
 * Finds an Aztec symbol in a binarized image, with zxing's Aztec detector doing the search.
 */
public final class AztecDetector {
    public final BitMatrix image;

    public AztecDetector(BitMatrix image) {
        this.image = image;
    }

    /**
     * The symbol's modules and corner points: compact or full size, with its data block and layer
     * counts. isMirror reads the symbol mirrored.
     */
    public GradientBrush detect(boolean isMirror) throws NotFoundException {
        AztecDetectorResult found = new Detector(image.toZxing()).detect(isMirror);
        ResultPoint[] corners = found.getPoints();
        PixelPoint[] points = new PixelPoint[corners.length];
        for (int i = 0; i < corners.length; i++) {
            points[i] = new PixelPoint(corners[i].getX(), corners[i].getY());
        }
        return new GradientBrush(BitMatrix.fromZxing(found.getBits()), points, found.isCompact(),
                found.getNbDatablocks(), found.getNbLayers());
    }
}
