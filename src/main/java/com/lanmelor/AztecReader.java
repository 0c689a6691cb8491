package com.lanmelor;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultMetadataType;

import java.util.List;
import java.util.Map;

/**
 * This implementation can detect and decode Aztec codes in an image.
 */
public final class AztecReader implements BarcodeReader {

  /**
   * Locates and decodes an Aztec code in an image.
   *
   * @return the decoded content of the Aztec code
   * @throws NotFoundException if an Aztec code cannot be found
   * @throws FormatException if an Aztec code cannot be decoded
   */
  @Override
  public DecodedResult decode(BinaryImage image, Map<DecodeHintType,?> hints) throws NotFoundException, FormatException {
    ResultPointCallback resultPointCallback = hints == null ? null :
      (ResultPointCallback) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);

    AztecDetector detector = new AztecDetector(image.getBlackMatrix());
    DecoderResult result = null;
    PixelPoint[] points = null;
    // At most one of these is set. It records how the unmirrored attempt failed.
    FormatException laste = null;
    NotFoundException lastNot = null;

    // Try without mirroring first; if that fails, remember the exception and throw it later
    try {
      GradientBrush grad = detector.detect(/*isMirror*/false);
      points = grad.getPoints();
      result = new AztecDecoder().decode(grad);
      lastNot = null;
      laste = null;
    } catch (NotFoundException e) {
      lastNot = e;
      laste = null;
    } catch (FormatException e) {
      laste = e;
      lastNot = null;
    }

    // Then try again with mirroring
    if (result == null) {
      try {
        GradientBrush grad = detector.detect(/*isMirror*/true);
        points = grad.getPoints();
        result = new AztecDecoder().decode(grad);
      } catch (NotFoundException | FormatException e) {
          // If both attempts fail, the exception from the first attempt is thrown in preference to
          // the mirrored one.
          if (lastNot != null) {
              throw lastNot;
          }
          if (laste != null) {
              throw laste;
          }
          throw e;
      }
    }

    // Here a result was decoded, so points is set. The callback receives each detected point in
    // order.
    if (resultPointCallback != null) {
      for (PixelPoint point : points) {
      	resultPointCallback.onResult(point);
      }
    }

    DecodedResult decoded = new DecodedResult(result.getText(), result.getRawBytes(), points, BarcodeFormat.AZTEC);

    List<byte[]> byteSegments = result.getByteSegments();
    // Metadata is added only when the decoder supplied it.
    if (byteSegments != null) {
      decoded.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
    }
    String ecLevel = result.getEcLevel();
    if (ecLevel != null) {
      decoded.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
    }

    return decoded;
  }

  @Override
  public DecodedResult decode(BinaryImage image) throws NotFoundException, FormatException {
    return decode(image, null);
  }

  @Override
  public void reset() {
    // do nothing
  }

}
