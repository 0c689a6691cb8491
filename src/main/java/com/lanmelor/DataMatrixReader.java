package com.lanmelor;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.DetectorResult;
import com.google.zxing.datamatrix.detector.Detector;

import java.util.List;
import java.util.Map;

/**
 * This implementation can detect and decode Data Matrix codes in an image.
 *
 */
public final class DataMatrixReader implements BarcodeReader {

    public static final PixelPoint[] NO_POINTS = new PixelPoint[0];

    public final QrDecoder detector = new QrDecoder();

    /**
     * Locates and decodes a Data Matrix code in an image.
     *
     * @return the result decoded from the Data Matrix code
     * @throws NotFoundException if a Data Matrix code cannot be found
     * @throws FormatException if a Data Matrix code cannot be decoded
     */
    @Override
    public DecodedResult decode(BinaryImage image) throws NotFoundException, ChecksumException, FormatException {
        return decode(image, null);
    }

    @Override
    public DecodedResult decode(BinaryImage image, Map<DecodeHintType,?> hints)
            throws NotFoundException, ChecksumException, FormatException {
        DecoderResult decoderResult;
        PixelPoint[] points;
        // The mere presence of the PURE_BARCODE key picks the pure path, and its value is never
        // read. That path reports no corner points.
        if (hints != null && hints.containsKey(DecodeHintType.PURE_BARCODE)) {
            BitMatrix bits = extractPureBits(image.getBlackMatrix());
            decoderResult = detector.decode(bits);
            points = NO_POINTS;
        } else {
            // zxing's Data Matrix detector finds the symbol and samples its modules.
            DetectorResult detectorResult = new Detector(image.getBlackMatrix().toZxing()).detect();
            decoderResult = detector.decode(BitMatrix.fromZxing(detectorResult.getBits()));
            ResultPoint[] corners = detectorResult.getPoints();
            points = new PixelPoint[corners.length];
            for (int i = 0; i < corners.length; i++) {
                points[i] = new PixelPoint(corners[i].getX(), corners[i].getY());
            }
        }
        DecodedResult result = new DecodedResult(decoderResult.getText(), decoderResult.getRawBytes(), points, BarcodeFormat.DATA_MATRIX);
        List<byte[]> byteSegments = decoderResult.getByteSegments();
        // Metadata is attached only when the decoder supplied that value.
        if (byteSegments != null) {
            result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
        }
        String ecLevel = decoderResult.getEcLevel();
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        return result;
    }

    @Override
    public void reset() {
        // do nothing
    }

    /**
     * This method detects a code in a "pure" image -- that is, pure monochrome image
     * which contains only an unrotated, unskewed, image of a code, with some white border
     * around it.
     */
    public static BitMatrix extractPureBits(BitMatrix image) throws NotFoundException {

        // A null corner means the image has no black pixel.
        int[] leftTopBlack = image.findTopLeftBlack();
        int[] rightBottomBlack = image.findBottomRightBlack();
        if (leftTopBlack == null || rightBottomBlack == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        // The module size comes from the top-left corner alone, and both dimensions are divided by
        // it.
        int moduleSize = findModuleSize(leftTopBlack, image);

        int top = leftTopBlack[1];
        int bottom = rightBottomBlack[1];
        int left = leftTopBlack[0];
        int right = rightBottomBlack[0];

        // Integer division drops a partial trailing module. For example, left 10, right 109 and
        // moduleSize 5 give 100 / 5 = 20 modules across.
        int matrixWidth = (right - left + 1) / moduleSize;//算矩形（大矩形）里有多少个点的宽度，直接除moduleSize算
        int matrixHeight = (bottom - top + 1) / moduleSize;
        if (matrixWidth <= 0 || matrixHeight <= 0) {
            throw NotFoundException.getNotFoundInstance();
        }

        // Push in the "border" by half the module width so that we start
        // sampling in the middle of the module. Just in case the image is a
        // little off, this will help recover.
        int nudge = moduleSize >> 1;
        // The nudge moves sampling to module centres. With moduleSize 5 the nudge is 2, so columns
        // are read at left + 2, +7, +12 and so on.
        top += nudge;
        left += nudge;

        // Now just read off the bits
        BitMatrix bits = new BitMatrix(matrixWidth, matrixHeight);
        for (int y = 0; y < matrixHeight; y++) {
            int iOffset = top + y * moduleSize;
            for (int x = 0; x < matrixWidth; x++) {
                if (image.get(left + x * moduleSize, iOffset)) {
                    bits.set(x, y);
                }
            }
        }
        return bits;
    }

    /**
     * Walks right from the top-left black pixel along its row until the first white pixel, and the
     * run length is the module size. For example, black at x 10 to 14 and white at 15 gives 5.
     */
    public static int findModuleSize(int[] leftTopBlack, BitMatrix image) throws NotFoundException {
        int width = image.getWidth();
        int x = leftTopBlack[0];//左上角那个顶点的x
        int y = leftTopBlack[1];
        while (x < width && image.get(x, y)) {
            x++;
        }
        // A run that reaches the right edge has no white pixel to end it, so no size can be
        // measured.
        if (x == width) {
            throw NotFoundException.getNotFoundInstance();
        }

        int moduleSize = x - leftTopBlack[0];
        if (moduleSize == 0) {
            throw NotFoundException.getNotFoundInstance();
        }
        return moduleSize;
    }

}
