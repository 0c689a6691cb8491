package com.lanmelor;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;

import java.util.EnumMap;
import java.util.Map;

/**
 * A reader of the multi-format list that hands the image on to one of zxing's own readers: the
 * image's black rows and matrix are given to it as they are, and its result is taken back with
 * its points and metadata.
 */
public class ServedBarcodeReader implements BarcodeReader {
    public final Reader reader;

    public ServedBarcodeReader(Reader reader) {
        this.reader = reader;
    }

    @Override
    public DecodedResult decode(BinaryImage image) throws NotFoundException, ChecksumException, FormatException {
        return decode(image, null);
    }

    @Override
    public DecodedResult decode(BinaryImage image, Map<DecodeHintType, ?> hints)
            throws NotFoundException, ChecksumException, FormatException {
        Result result = reader.decode(new BinaryBitmap(new ImageBinarizer(image)), servedHints(hints));
        ResultPoint[] found = result.getResultPoints();
        PixelPoint[] points = null;
        if (found != null) {
            points = new PixelPoint[found.length];
            for (int i = 0; i < found.length; i++) {
                points[i] = found[i] == null ? null : new PixelPoint(found[i].getX(), found[i].getY());
            }
        }
        DecodedResult decoded = new DecodedResult(result.getText(), result.getRawBytes(), points, result.getBarcodeFormat());
        if (result.getResultMetadata() != null) {
            decoded.putAllMetadata(result.getResultMetadata());
        }
        return decoded;
    }

    /** The hints as zxing reads them: a point callback of this program's kind is told zxing's points. */
    public static Map<DecodeHintType, ?> servedHints(Map<DecodeHintType, ?> hints) {
        if (hints == null || !(hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK) instanceof ResultPointCallback)) {
            return hints;
        }
        final ResultPointCallback callback = (ResultPointCallback) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
        Map<DecodeHintType, Object> served = new EnumMap<>(DecodeHintType.class);
        served.putAll(hints);
        served.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, (com.google.zxing.ResultPointCallback) point ->
                callback.onResult(new PixelPoint(point.getX(), point.getY())));
        return served;
    }

    @Override
    public void reset() {
        reader.reset();
    }

    /** The image's own binarization, as zxing reads it. */
    public static final class ImageBinarizer extends com.google.zxing.Binarizer {
        public final BinaryImage image;

        public ImageBinarizer(BinaryImage image) {
            super(new ImageLuminance(image.binarizer.getLuminanceSource()));
            this.image = image;
        }

        @Override
        public com.google.zxing.common.BitArray getBlackRow(int y, com.google.zxing.common.BitArray row)
                throws NotFoundException {
            BitArray black = image.getBlackRow(y, null);
            if (row == null || row.getSize() < black.getSize()) {
                row = new com.google.zxing.common.BitArray(black.getSize());
            } else {
                row.clear();
            }
            for (int i = 0; i < black.getSize(); i++) {
                if (black.get(i)) {
                    row.set(i);
                }
            }
            return row;
        }

        @Override
        public com.google.zxing.common.BitMatrix getBlackMatrix() throws NotFoundException {
            return image.getBlackMatrix().toZxing();
        }

        @Override
        public com.google.zxing.Binarizer createBinarizer(com.google.zxing.LuminanceSource source) {
            // The luminance below supports neither crop nor rotation, so zxing never asks for another.
            throw new UnsupportedOperationException();
        }
    }

    /** The image's luminance, as zxing reads it. */
    public static final class ImageLuminance extends com.google.zxing.LuminanceSource {
        public final LuminanceSource source;

        public ImageLuminance(LuminanceSource source) {
            super(source.getWidth(), source.getHeight());
            this.source = source;
        }

        @Override
        public byte[] getRow(int y, byte[] row) {
            return source.getRow(y, row);
        }

        @Override
        public byte[] getMatrix() {
            return source.getMatrix();
        }
    }
}
