/*
 * Samples a binarized image into a dimensionX by dimensionY grid of modules. The point overload
 * builds a perspective transform between two quadrilaterals and passes it to sampleGrid.
 * sampleGrid maps one row of module centers at a time into image coordinates, clamps them and sets
 * each grid bit whose pixel is black.
 */
package com.lanmelor;

import com.google.zxing.NotFoundException;

public final class ImageSampler extends GridSampler {

  @Override
  public BitMatrix sampleGridFromPoints(BitMatrix image,
                                     int dimension1,
                                     int dimension2,
                                     float p1ToX, float p1ToY,
                                     float p2ToX, float p2ToY,
                                     float p3ToX, float p3ToY,
                                     float p4ToX, float p4ToY,
                                     float p1FromX, float p1FromY,
                                     float p2FromX, float p2FromY,
                                     float p3FromX, float p3FromY,
                                     float p4FromX, float p4FromY)
          throws NotFoundException {
    Matrix3 transform =
        Matrix3.quadToQuad(p1ToX, p1ToY, p2ToX, p2ToY, p3ToX, p3ToY, p4ToX, p4ToY,
                                 p1FromX, p1FromY, p2FromX, p2FromY, p3FromX, p3FromY, p4FromX, p4FromY);
    return sampleGrid(image, dimension1, dimension2, transform);
  }

  @Override
  public BitMatrix sampleGrid(BitMatrix image, int dimensionX, int dimensionY,
                                     Matrix3 transform) throws NotFoundException {
    // A zero or negative size cannot form a grid and is reported as not found.
    if (dimensionX <= 0 || dimensionY <= 0) {
      throw NotFoundException.getNotFoundInstance();
    }
    BitMatrix bits = new BitMatrix(dimensionX, dimensionY);
    // Holds one row as interleaved x,y pairs, so a dimensionX of 21 needs 42 floats.
    float[] points = new float[2 * dimensionX];
    for (int y = 0; y < dimensionY; y++) {
      int max = points.length;
      float iValue = (float) y + 0.5f;
      for (int x = 0; x < max; x += 2) {
        // The +0.5 aims at module centers: array index 6 is module 3, sampled at x 3.5.
        points[x] = (float) (x / 2) + 0.5f;
        points[x + 1] = iValue;
      }
      // mapPoints overwrites the pairs in place, so the loop above refills them for every row.
      transform.mapPoints(points);
      // Quick check to see if points transformed to something inside the image
      clampToBounds(image, points);
      try {
        for (int x = 0; x < max; x += 2) {
          // The casts truncate image coordinates toward zero.
          if (image.get((int) points[x], (int) points[x + 1])) {
            // Black(-ish) pixel
            bits.set(x / 2, y);
          }
        }
      } catch (ArrayIndexOutOfBoundsException aioobe) {
        // A point outside the image means the transform is unusable
        throw NotFoundException.getNotFoundInstance();
      }
    }
    return bits;
  }

}
