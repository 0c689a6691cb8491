/*
 * Decodes the eight digits between an EAN-8 barcode's guards: four left digits, the middle guard,
 * then four right digits. Every digit is matched against L_PATTERNS, and one counters array is
 * reused for each digit's bar widths.
 */
package com.lanmelor;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.NotFoundException;

/**
 * <p>Implements decoding of the EAN-8 format.</p>
 */
public final class EAN8Reader extends UPCEANReader {

  public final int[] counters = new int[4];

  @Override
  public int decodeMiddle(BitArray row, int[] startRange, StringBuilder result)
      throws NotFoundException {

    int[] counters = this.counters;
    counters[0] = 0;
    counters[1] = 0;
    counters[2] = 0;
    counters[3] = 0;
    int end = row.getSize();
    int rowOffset = startRange[1];

    for (int i = 0; i < 4 && rowOffset < end; i++) {
      int bestMatch = decodeDigit(row, counters, rowOffset, L_PATTERNS);
      result.append((char) ('0' + bestMatch));
      // Moves the offset past the digit just read by adding its four measured bar and space
      // widths.
      for (int counter : counters) {
        rowOffset += counter;
      }
    }

    // The middle guard is searched for from the point where the fourth digit ended, and its end
    // becomes the start of the right half.
    int[] middleRange = findGuardPattern(row, rowOffset, true, MIDDLE_PATTERN);
    rowOffset = middleRange[1];

    for (int i = 0; i < 4 && rowOffset < end; i++) {
      int bestMatch = decodeDigit(row, counters, rowOffset, L_PATTERNS);
      result.append((char) ('0' + bestMatch));
      for (int counter : counters) {
        rowOffset += counter;
      }
    }

    return rowOffset;
  }

  @Override
  public BarcodeFormat getBarcodeFormat() {
    return BarcodeFormat.EAN_8;
  }

}
