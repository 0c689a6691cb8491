/*
 * Decodes a QR code from its module grid. The grid becomes a BitMatrix, and BitMatrixParser reads
 * the version, format information and codewords. Each data block is Reed-Solomon corrected, and
 * the joined data bytes go to DecodedBitStreamParser. If the straight read fails, decodeWithHints
 * reuses the same parser: it calls remask, turns on mirror mode, rereads version and format,
 * mirrors, then tries once more. A mirrored success is tagged with QRCodeDecoderMetaData(true).
 * One ReedSolomonDecoder over the QR field serves every block and call.
 */
package com.lanmelor;

import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.common.reedsolomon.ReedSolomonException;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Map;

/**
 * QrCodeDecoder - decodes QR code bit matrices.
 */
public final class QrCodeDecoder {

    public final ReedSolomonDecoder rsDecoder;

    public QrCodeDecoder() {
        this.rsDecoder = new ReedSolomonDecoder(GenericGF.QR_CODE_FIELD_256);
    }

    /**
     * Corrects one block in place. The bytes hold the data codewords followed by the EC codewords,
     * so 26 bytes with 16 data leave 10 EC codewords. Only the first numDataCodewords bytes are
     * written back.
     */
    public final void correctErrors(byte[] bytes, int numDataCodewords) throws ChecksumException {
        int numCodewords = bytes.length;
        int[] codewordsInts = new int[numCodewords];
        for (int i = 0; i < numCodewords; i++) {
            // Masking maps signed Java bytes to 0..255.
            codewordsInts[i] = bytes[i] & 0xFF;
        }
        int numECCodewords = bytes.length - numDataCodewords;
        try {
            rsDecoder.decode(codewordsInts, numECCodewords);
        } catch (ReedSolomonException rse) {
            // Reed-Solomon failures reach callers as a checksum failure.
            throw ChecksumException.getChecksumInstance();
        }
        for (int i = 0; i < numDataCodewords; i++) {
            bytes[i] = (byte) codewordsInts[i];
        }
    }

    public DecoderResult decodeMatrix(boolean[][] image, Map<DecodeHintType, ?> hints)
            throws ChecksumException, FormatException {
        int dimension = image.length;
        BitMatrix bits = new BitMatrix(dimension);
        for (int i = 0; i < dimension; i++) {
            for (int j = 0; j < dimension; j++) {
                // Row i, column j of the image maps to set(x = j, y = i).
                if (image[i][j]) {
                    bits.set(j, i);
                }
            }
        }
        return decodeWithHints(bits, hints);
    }

    public DecoderResult decodeMatrixSimple(boolean[][] image)
            throws ChecksumException, FormatException {
        return decodeMatrix(image, null);
    }

    public DecoderResult decodeBitMatrix(BitMatrix bits) throws ChecksumException, FormatException {
        return decodeWithHints(bits, null);
    }

    public DecoderResult decodeWithHints(BitMatrix bits, Map<DecodeHintType, ?> hints)
            throws FormatException, ChecksumException {
        BitMatrixParser parser = new BitMatrixParser(bits);
        // The first attempt's failure is kept so it can be rethrown if the mirrored attempt also
        // fails.
        FormatException fe = null;
        ChecksumException ce = null;
        try {
            return decodeParts(parser, hints);
        } catch (FormatException e) {
            fe = e;
        } catch (ChecksumException e) {
            ce = e;
        }

        // 正常解码失败后，按镜像方式再尝试一次
        try {
            parser.remask();
            parser.setMirror(true);
            parser.readVersion();
            parser.readFormatInformation();
            parser.mirror();
            DecoderResult result = decodeParts(parser, hints);
            QRCodeDecoderMetaData tracker = new QRCodeDecoderMetaData(true);
            result.setOther(tracker);
            return result;
        } catch (FormatException e) {
            // Exactly one of fe and ce is set here, so the first attempt's exception is always
            // rethrown and the mirrored attempt's error is dropped.
            if (fe != null) {
                throw fe;
            } else if (ce != null) {
                throw ce;
            } else {
                throw e;
            }
        } catch (ChecksumException e) {
            if (ce != null) {
                throw ce;
            } else if (fe != null) {
                throw fe;
            } else {
                throw e;
            }
        }
    }

    public final DecoderResult decodeParts(BitMatrixParser parser, Map<DecodeHintType, ?> hints)
            throws FormatException, ChecksumException {
        Version version = parser.readVersion();
        ErrorCorrectionLevel ecLevel = parser.readFormatInformation().getErrorCorrectionLevel();
        byte[] codewords = parser.readCodewords();
        DataBlock[] dataBlocks =
                DataBlock.getDataBlocks(codewords, version, ecLevel);
        // The data codewords are summed first to size the output; for example, blocks with 15 and
        // 16 data bytes give 31.
        int totalBytes = 0;
        for (DataBlock dataBlock : dataBlocks) {
            totalBytes += dataBlock.getNumDataCodewords();
        }
        byte[] resultBytes = new byte[totalBytes];
        int resultOffset = 0;
        for (DataBlock dataBlock : dataBlocks) {
            byte[] codewordBytes = dataBlock.getCodewords();
            int numDataCodewords = dataBlock.getNumDataCodewords();
            // Each block is corrected before its data part is copied, in block order.
            correctErrors(codewordBytes, numDataCodewords);
            for (int i = 0; i < numDataCodewords; i++) {
                resultBytes[resultOffset++] = codewordBytes[i];
            }
        }
        return DecodedBitStreamParser.decode(resultBytes, version, ecLevel, hints);
    }
}
