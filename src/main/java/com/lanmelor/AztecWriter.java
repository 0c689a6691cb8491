/*
 * Encodes text as an Aztec symbol and scales it into a bit matrix of at least the requested size.
 * The hint-taking encode reads charset, error-correction percent and layer count from the hints
 * map and fills in defaults. encodeAztec checks the format and encodes the content bytes through
 * AztecEncoder, and renderResult scales and centers the resulting code.
 */
package com.lanmelor;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;

import java.nio.charset.Charset;
import java.util.Map;

/**
 * 用于将内容编码为Aztec二维条码。
 */
public final class AztecWriter implements BarcodeWriter {
  
	public static final Charset DEFAULT_CHARSET = Charset.forName("ISO-8859-1");
  public AztecWriter() {
  }

  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) {
    return encode(contents, format, width, height, null);
  }

  @Override
  public BitMatrix encode(String contents,
                          BarcodeFormat format,
                          int width,
                          int height,
                          Map<EncodeHintType,?> hints) {

    // The casts expect CHARACTER_SET to hold a String and the other two hints to hold Numbers; a
    // value of any other type throws ClassCastException.
    String charset = hints == null ? null : (String) hints.get(EncodeHintType.CHARACTER_SET);
    Number eccPercent = hints == null ? null : (Number) hints.get(EncodeHintType.ERROR_CORRECTION);
    Number layers = hints == null ? null : (Number) hints.get(EncodeHintType.AZTEC_LAYERS);

    // Missing hints fall back to ISO-8859-1, 33 percent error correction and 0 layers.
    return encodeAztec(contents, format, width, height,
        charset == null ? DEFAULT_CHARSET : Charset.forName(charset),
        eccPercent == null ? 33 : eccPercent.intValue(),
        layers == null ? 0 : layers.intValue());
  }

  public static BitMatrix encodeAztec(String contents,
                                      BarcodeFormat format,
                                      int width,
                                      int height,
                                      Charset charset,
                                      int eccPercent,
                                      int layers) {
    if (format != BarcodeFormat.AZTEC) {
      throw new IllegalArgumentException("Can only encode AZTEC, but got " + format);
    }
    AztecCode aztec = AztecEncoder.encode(contents.getBytes(charset), eccPercent, layers);
    return renderResult(aztec, width, height);
  }

  public static BitMatrix renderResult(AztecCode code, int width, int height) {
    BitMatrix input = code.getTarget();
    // A code with no matrix cannot be rendered, so the failure is reported as a bad state rather
    // than a bad argument.
    if (input == null) {
      throw new IllegalStateException();
    }
    int inputWidth = input.getWidth();
    int inputHeight = input.getHeight();
    // Requested sizes smaller than the symbol are raised to its size, so the scale factor below is
    // never less than 1.
    int outputWidth = Math.max(width, inputWidth);
    int outputHeight = Math.max(height, inputHeight);

    // One integer factor for both axes keeps the modules square; for example, a 23×23 symbol into
    // 100×80 gives min(4, 3) = 3.
    int multiple = Math.min(outputWidth / inputWidth, outputHeight / inputHeight);

    // Leftover space is split to center the symbol; with the numbers above, (100 − 69) / 2 = 15 on
    // the left and (80 − 69) / 2 = 5 on top.
    int leftPadding = (outputWidth - (inputWidth * multiple)) / 2;
    int topPadding = (outputHeight - (inputHeight * multiple)) / 2;
    BitMatrix output = new BitMatrix(outputWidth, outputHeight);

    // Each set input module fills a multiple-by-multiple square at its scaled, offset position in
    // the output.
    for (int inputY = 0, outputY = topPadding; inputY < inputHeight; inputY++, outputY += multiple) {
      for (int inputX = 0, outputX = leftPadding; inputX < inputWidth; inputX++, outputX += multiple) {
        if (input.get(inputX, inputY)) {
          output.setRegion(outputX, outputY, multiple, multiple);
        }
      }
    }
    return output;
  }

}
