/*
 * Holds a bit matrix together with the pixel points found with it, in final fields that are also
 * readable through getters.
 */
package com.lanmelor;

public class DetectionResult {
  public final BitMatrix primary;
  public final PixelPoint[] points;

  public DetectionResult(BitMatrix bitMatrix, PixelPoint[] pixelPointArr) {
    this.primary = bitMatrix;
    this.points = pixelPointArr;
  }

  public final BitMatrix getPrimary() {
    return this.primary;
  }

  public final PixelPoint[] getPoints() {
    return this.points;
  }
}
