/*
 * Declares a contract for decoding a binary image into a result, with or without a ZXing hint map,
 * reporting failures through ZXing's checked exceptions.
 */
package com.lanmelor;

import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

import java.util.Map;

public interface BarcodeReader {
  DecodedResult decode(BinaryImage image)
    throws NotFoundException, ChecksumException, FormatException;

  DecodedResult decode(BinaryImage image, Map<DecodeHintType,?> hints)
         throws NotFoundException, ChecksumException, FormatException;

  void reset();

}
