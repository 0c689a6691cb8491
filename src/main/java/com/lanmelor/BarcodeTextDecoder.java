/*
 * Decodes the base class's bit data into text by passing the base decoder an empty builder and a
 * block size of five.
 */
package com.lanmelor;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

public final class BarcodeTextDecoder extends AbstractBitDecoder {

  public static final int BLOCK_SIZE = 5;

  public BarcodeTextDecoder(BitArray information) {
    super(information);
  }

  @Override
  public String decodeInformation() throws NotFoundException, FormatException {
    
    StringBuilder result = new StringBuilder();
    return getDecoder().decodeText(result, BLOCK_SIZE);
  }

}
