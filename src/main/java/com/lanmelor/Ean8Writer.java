/*
 * Turns an 8-digit string into the 67 bar modules of an EAN-8 code. encode accepts only the EAN_8
 * format and defers to UpcEanWriter, while encodeContents lays out the guards and digit patterns
 * from left to right.
 */
package com.lanmelor;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;

import java.util.Map;

public final class Ean8Writer extends UpcEanWriter {

  /**
   * 3 + 28 + 5 + 28 + 3 = 67 modules.
   */
  public static final int CODE_WIDTH = 3 + // start guard
                                        (4 * 7) + // left bars
                                        5 + // middle guard
                                        (4 * 7) + // right bars
                                        3; // end guard

  @Override
  public BitMatrix encode(String contents,
                          BarcodeFormat format,
                          int width,
                          int height,
                          Map<EncodeHintType,?> hints) throws WriterException {
    if (format != BarcodeFormat.EAN_8) {
      throw new IllegalArgumentException("Can only encode EAN_8, but got " + format);
    }
    return super.encode(contents, format, width, height, hints);
  }

  @Override
  public boolean[] encodeContents(String contents) {
    // Only the length is checked here; a non-digit character makes Integer.parseInt throw
    // NumberFormatException.
    int length = contents.length();
    if (length != 8) {
      throw new IllegalArgumentException(
          "Requested contents should be 8 digits long, but got " + length);
    }

    boolean[] result = new boolean[CODE_WIDTH];
    int pos = 0;

    pos += PatternUtils.appendPattern(result, pos, UPCEANReader.START_END_PATTERN, true);

    // Each append returns the width it wrote, so pos grows by 7 per digit and reaches 64 before
    // the end guard.
    for (int i = 0; i <= 3; i++) {
      int digit = Integer.parseInt(contents.substring(i, i + 1));
      pos += PatternUtils.appendPattern(result, pos, UPCEANReader.L_PATTERNS[digit], false);
    }

    pos += PatternUtils.appendPattern(result, pos, UPCEANReader.MIDDLE_PATTERN, false);

    for (int i = 4; i <= 7; i++) {
      int digit = Integer.parseInt(contents.substring(i, i + 1));
      // The right half uses the same L patterns but passes true instead of false, which inverts
      // the colours of each digit.
      pos += PatternUtils.appendPattern(result, pos, UPCEANReader.L_PATTERNS[digit], true);
    }

    // The return value is not needed because the end guard fills the last 3 modules.
    PatternUtils.appendPattern(result, pos, UPCEANReader.START_END_PATTERN, true);

    return result;
  }

}
