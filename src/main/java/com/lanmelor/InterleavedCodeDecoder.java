package com.lanmelor;

import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

import java.util.Map;

/**
 * <p>The main class which implements decoding of the barcode -- as opposed to locating and extracting
 * the barcode from an image.</p>
 *
 * <p>该类在 ReedSolomonDecoder 基础上封装 interleave 解码和 DecoderResult 封装。</p>
 *
 */
public final class InterleavedCodeDecoder {

  public static final int MODE_ALL = 0;
  public static final int MODE_ODD = 1;
  public static final int MODE_EVEN = 2;

  public final ReedSolomonDecoder rsDecoder;

  public InterleavedCodeDecoder() {
    rsDecoder = new ReedSolomonDecoder(GenericGF.FIELD_256);
  }

  /**
   * <p>Decodes a barcode represented as a bit matrix.</p>
   *
   * @param image bit matrix of the barcode modules
   * @param hints decoding hints that should be used to influence decoding
   * @return text and bytes encoded within the barcode
   * @throws FormatException if the barcode cannot be decoded
   * @throws ChecksumException if error correction fails
   */
  public DecoderResult decode(BitMatrix image,
                              Map<DecodeHintType,?> hints) throws FormatException, ChecksumException {

    BitMatrixParser parser = new BitMatrixParser(image);
    byte[] codewordBytes = parser.readCodewords();

    // The first 10 data and 10 error-correction codewords must be corrected before the mode is
    // read, because the mode is the low four bits of byte 0.
    correctInterleaved(codewordBytes, 0, 10, 10, MODE_ALL);

    int mode = codewordBytes[0] & 0xF;
    byte[] correctedBytes;

    // Modes 2 to 4 hold 84 data and 40 error-correction codewords from offset 20, corrected as two
    // interleaved halves. The output is 10 + 84 = 94 bytes. Mode 5 holds 68 + 56, giving 10 + 68 =
    // 78 bytes. Any other mode is rejected.
    if (mode == 2 || mode == 3 || mode == 4) {
      correctInterleaved(codewordBytes, 20, 84, 40, MODE_ODD);
      correctInterleaved(codewordBytes, 20, 84, 40, MODE_EVEN);
      correctedBytes = new byte[94];
    } else if (mode == 5) {
      correctInterleaved(codewordBytes, 20, 68, 56, MODE_ODD);
      correctInterleaved(codewordBytes, 20, 68, 56, MODE_EVEN);
      correctedBytes = new byte[78];
    } else {
      throw FormatException.getFormatInstance();
    }

    // Codewords 10 to 19 are the first block's error correction and are left out, so the data from
    // offset 20 follows directly after byte 9.
    System.arraycopy(codewordBytes, 0, correctedBytes, 0, 10);
    System.arraycopy(codewordBytes, 20, correctedBytes, 10, correctedBytes.length - 10);

    return DecodedBitStreamParser.decode(correctedBytes, mode);
  }

  /**
   * <p>Decodes a barcode represented as a bit matrix, without hints.</p>
   *
   * @param image bit matrix of the barcode modules
   * @return text and bytes encoded within the barcode
   * @throws FormatException if the barcode cannot be decoded
   * @throws ChecksumException if error correction fails
   */
  public DecoderResult decode(BitMatrix image) throws ChecksumException, FormatException {
    return decode(image, null);
  }

  /**
   * Corrects one Reed-Solomon block in place. Mode 0 takes every codeword. Mode 1 takes relative
   * indices 0, 2, 4, and so on. Mode 2 takes 1, 3, 5, and so on. With 84 data and 40
   * error-correction codewords and a stride of 2, each half is 62 values with 20 error-correction
   * values. Only data positions are written back, and a decoding failure is reported as
   * ChecksumException.
   */
  public final void correctInterleaved(byte[] bytes,
                                       int offset,
                                       int dataCodewords,
                                       int ecCodewords,
                                       int mode) throws ChecksumException {
    int totalCodewords = dataCodewords + ecCodewords;
    int stride = mode == 0 ? 1 : 2;
    int[] codewordsInts = new int[totalCodewords / stride];
    for (int i = 0; i < totalCodewords; i++) {
      if (mode == 0 || i % 2 == mode - 1) {
        codewordsInts[i / stride] = bytes[i + offset] & 0xFF;
      }
    }
    try {
      rsDecoder.decode(codewordsInts, ecCodewords / stride);
    } catch (ReedSolomonException rse) {
      throw ChecksumException.getChecksumInstance();
    }
    for (int i = 0; i < dataCodewords; i++) {
      if (mode == 0 || i % 2 == mode - 1) {
        bytes[i + offset] = (byte) codewordsInts[i / stride];
      }
    }
  }
}
