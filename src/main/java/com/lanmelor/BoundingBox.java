/*
 * Holds four corner points on a bit matrix, plus the integer X/Y extents derived from them. The
 * code treats topLeft and topRight as the low-X column and bottomLeft and bottomRight as the
 * high-X column. It takes the upper Y from topLeft and bottomLeft, and the lower Y from topRight
 * and bottomRight. A missing column is filled in at the matrix edge, and new boxes come from
 * merging two boxes or stretching one vertically.
 */
package com.lanmelor;

import com.google.zxing.NotFoundException;

public final class BoundingBox {

  public BitMatrix matrix;
  public PixelPoint topLeft;
  public PixelPoint topRight;
  public PixelPoint bottomLeft;
  public PixelPoint bottomRight;
  public int minX;
  public int maxX;
  public int minY;
  public int maxY;

  public BoundingBox(BitMatrix matrix,
                     PixelPoint topLeft,
                     PixelPoint topRight,
                     PixelPoint bottomLeft,
                     PixelPoint bottomRight) throws NotFoundException {
    // When topLeft is null, these checks ensure bottomLeft and bottomRight exist. When bottomLeft
    // is null, they ensure topLeft and topRight exist, which is exactly what computeBounds reads
    // when filling a column; other null patterns throw.
    if ((topLeft == null && bottomLeft == null) ||
        (topRight == null && bottomRight == null) ||
        (topLeft != null && topRight == null) ||
        (bottomLeft != null && bottomRight == null)) {
      throw NotFoundException.getNotFoundInstance();
    }
    init(matrix, topLeft, topRight, bottomLeft, bottomRight);
  }

  /**
   * Shares the source's matrix and point references without cloning; those points are already
   * filled in, so no check is needed.
   */
  public BoundingBox(BoundingBox boundingBox) {
    init(boundingBox.matrix, boundingBox.topLeft, boundingBox.topRight,
        boundingBox.bottomLeft, boundingBox.bottomRight);
  }

  /**
   * Joins a's low-X column with b's high-X column, revalidated by the constructor; a null box
   * yields the other, so two nulls give null.
   */
  public static BoundingBox merge(BoundingBox a, BoundingBox b) throws NotFoundException {
    if (a == null) {
      return b;
    } else if (b == null) {
      return a;
    } else {
      return new BoundingBox(a.matrix, a.topLeft, a.topRight, b.bottomLeft, b.bottomRight);
    }
  }

  /**
   * Builds a new box whose chosen column is stretched vertically while the other column is kept.
   * For example, an upper Y of 5 with 8 missing start rows clamps to 0, and a lower Y of 95 with
   * 10 missing end rows in a 100-row matrix clamps to 99.
   */
  public BoundingBox addMissingRows(int missingStartRows, int missingEndRows, boolean isLeft)
      throws NotFoundException {
    PixelPoint newTopLeft = topLeft;
    PixelPoint newTopRight = topRight;
    PixelPoint newBottomLeft = bottomLeft;
    PixelPoint newBottomRight = bottomRight;

    if (missingStartRows > 0) {
      PixelPoint top = isLeft ? topLeft : bottomLeft;
      int newMinY = (int) top.getY() - missingStartRows;
      if (newMinY < 0) {
        newMinY = 0;
      }
      PixelPoint newTop = new PixelPoint(top.getX(), newMinY);
      if (isLeft) {
        newTopLeft = newTop;
      } else {
        newBottomLeft = newTop;
      }
    }

    if (missingEndRows > 0) {
      PixelPoint bottom = isLeft ? topRight : bottomRight;
      int newMaxY = (int) bottom.getY() + missingEndRows;
      if (newMaxY >= matrix.getHeight()) {
        newMaxY = matrix.getHeight() - 1;
      }
      PixelPoint newBottom = new PixelPoint(bottom.getX(), newMaxY);
      if (isLeft) {
        newTopRight = newBottom;
      } else {
        newBottomRight = newBottom;
      }
    }

    computeBounds();
    return new BoundingBox(matrix, newTopLeft, newTopRight, newBottomLeft, newBottomRight);
  }

  /**
   * Performs no null checks itself, so direct callers must pass a pattern the first constructor
   * would accept.
   */
  public final void init(BitMatrix matrix,
                         PixelPoint topLeft,
                         PixelPoint topRight,
                         PixelPoint bottomLeft,
                         PixelPoint bottomRight) {
    this.matrix = matrix;
    this.topLeft = topLeft;
    this.topRight = topRight;
    this.bottomLeft = bottomLeft;
    this.bottomRight = bottomRight;
    computeBounds();
  }

  /**
   * A missing column gets x = 0 or x = width - 1 and copies the other column's Y values; the
   * extents are then truncated to int.
   */
  public final void computeBounds() {
    if (topLeft == null) {
      topLeft = new PixelPoint(0, bottomLeft.getY());
      topRight = new PixelPoint(0, bottomRight.getY());
    } else if (bottomLeft == null) {
      bottomLeft = new PixelPoint(matrix.getWidth() - 1, topLeft.getY());
      bottomRight = new PixelPoint(matrix.getWidth() - 1, topRight.getY());
    }

    minX = (int) Math.min(topLeft.getX(), topRight.getX());
    maxX = (int) Math.max(bottomLeft.getX(), bottomRight.getX());
    minY = (int) Math.min(topLeft.getY(), bottomLeft.getY());
    maxY = (int) Math.max(topRight.getY(), bottomRight.getY());
  }

  public int getMinX() {
    return minX;
  }

  public int getMaxX() {
    return maxX;
  }

  public int getMinY() {
    return minY;
  }

  public int getMaxY() {
    return maxY;
  }

  public PixelPoint getTopLeft() {
    return topLeft;
  }

  public PixelPoint getTopRight() {
    return topRight;
  }

  public PixelPoint getBottomLeft() {
    return bottomLeft;
  }

  public PixelPoint getBottomRight() {
    return bottomRight;
  }

}
