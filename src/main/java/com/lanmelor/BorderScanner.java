/*
 * Finds the outer corners of a dark region in a BitMatrix by scanning outward from the image
 * center. detectCorners makes five findBorder walks in a fixed order, and each walk narrows the
 * bounds passed to the next: up to a top row, then left, right, down, and up again inside the box
 * found so far. findBorder steps one row or column at a time, and at each step scanForTransition
 * measures the dark run through the middle of that line.
 */
package com.lanmelor;

import com.google.zxing.NotFoundException;

public final class BorderScanner {
   public static final int SCAN_WIDTH = 32;
   public final BitMatrix matrix;

   public BorderScanner(BitMatrix matrix) {
      this.matrix = matrix;
   }

   // Finds the dark range around the middle of [minDim, maxDim) along a row (horizontal) or a column,
   // allowing white gaps of up to maxWhiteRun pixels; returns null if that range is empty.
   public final int[] scanForTransition(int fixedDimension, int maxWhiteRun, int minDim, int maxDim, boolean horizontal) {
      // Both sweeps start at the midpoint; a white midpoint is still crossed if the next dark
      // pixel lies within maxWhiteRun.
      int center = (minDim + maxDim) / 2;
      int start = center;

      while(start >= minDim) {
         if(horizontal ? this.matrix.get(start, fixedDimension) : this.matrix.get(fixedDimension, start)) {
            --start;
            continue;
         }

         int whiteRunStart = start;
         while(--whiteRunStart >= minDim) {
            if(horizontal ? this.matrix.get(whiteRunStart, fixedDimension) : this.matrix.get(fixedDimension, whiteRunStart)) {
               break;
            }
         }

         // start - whiteRunStart is the number of white pixels in the gap; stopping here leaves
         // start on a white pixel (or minDim - 1), so rangeStart below is the outermost dark pixel
         // kept.
         if(whiteRunStart < minDim || start - whiteRunStart > maxWhiteRun) {
            break;
         }

         start = whiteRunStart;
      }

      int rangeStart = start + 1;
      int end = center;

      while(end < maxDim) {
         if(horizontal ? this.matrix.get(end, fixedDimension) : this.matrix.get(fixedDimension, end)) {
            ++end;
            continue;
         }

         int whiteRunEnd = end;
         while(++whiteRunEnd < maxDim) {
            if(horizontal ? this.matrix.get(whiteRunEnd, fixedDimension) : this.matrix.get(fixedDimension, whiteRunEnd)) {
               break;
            }
         }

         if(whiteRunEnd >= maxDim || whiteRunEnd - end > maxWhiteRun) {
            break;
         }

         end = whiteRunEnd;
      }

      // end is the first white pixel or maxDim, so decrementing makes it the last dark index; for
      // example, dark pixels 3..7 between 0 and 10 give [3, 7], and a one-pixel range gives null.
      return --end > rangeStart ? new int[]{rangeStart, end} : null;
   }

   public PixelPoint[] detectCorners() throws NotFoundException {
      int height = this.matrix.getHeight();
      int width = this.matrix.getWidth();
      int halfHeight = height / 2;
      int halfWidth = width / 2;
      // The step grows with image size, so a walk from the center takes roughly 128 steps; for
      // example, height 1000 gives deltaY 3, and any height under 512 gives 1.
      int deltaY = Math.max(1, height / 256);
      int deltaX = Math.max(1, width / 256);
      // The top is found first across the full width; each bound is widened by one pixel and
      // limits the later walks, so these calls must keep this order.
      int top = (int)this.findBorder(halfWidth, 0, 0, width, halfHeight, -deltaY, 0, height, halfWidth / 2).getY() - 1;
      PixelPoint leftPoint = this.findBorder(halfWidth, -deltaX, 0, width, halfHeight, 0, top, height, halfHeight / 2);
      int left = (int)leftPoint.getX() - 1;
      PixelPoint rightPoint = this.findBorder(halfWidth, deltaX, left, width, halfHeight, 0, top, height, halfHeight / 2);
      // right is used as an exclusive maxDim in later scans, and the +1 keeps the found column
      // inside it.
      int right = (int)rightPoint.getX() + 1;
      PixelPoint bottomPoint = this.findBorder(halfWidth, 0, left, right, halfHeight, deltaY, top, height, halfWidth / 2);
      // The upward walk is repeated inside the left, right and bottom bounds with a tighter gap
      // limit of a quarter of halfWidth, and it gives the top corner that is returned.
      PixelPoint topPoint = this.findBorder(halfWidth, 0, left, right, halfHeight, -deltaY, top, (int)bottomPoint.getY() + 1, halfWidth / 4);
      return new PixelPoint[]{topPoint, leftPoint, rightPoint, bottomPoint};
   }

   // Walks from the center in steps of (deltaX, deltaY) until no dark range is found, then
   // returns the border point taken from the last range that was found.
   public final PixelPoint findBorder(int centerX, int deltaX, int left, int right, int centerY, int deltaY, int top, int bottom, int maxWhiteRun) throws NotFoundException {
      int[] lastRange = null;
      int x = centerX;
      int y = centerY;

      while(y < bottom && y >= top && x < right && x >= left) {
         int[] range;
         if(deltaX == 0) {
            range = this.scanForTransition(y, maxWhiteRun, left, right, true);
         } else {
            range = this.scanForTransition(x, maxWhiteRun, top, bottom, false);
         }

         // A null range means the previous step was the last dark line; its coordinate is
         // recovered by undoing one step.
         if(range == null) {
            if(lastRange == null) {
               throw NotFoundException.getNotFoundInstance();
            }

            if(deltaX == 0) {
               int lastY = y - deltaY;
               // This takes the end of the last range farther from centerX; when the range
               // straddles the center, walking down takes the left end and walking up takes the
               // right end.
               if(lastRange[0] < centerX) {
                  if(lastRange[1] > centerX) {
                     return new PixelPoint(deltaY > 0 ? lastRange[0] : lastRange[1], lastY);
                  }

                  return new PixelPoint(lastRange[0], lastY);
               }

               return new PixelPoint(lastRange[1], lastY);
            }

            int lastX = x - deltaX;
            if(lastRange[0] < centerY) {
               if(lastRange[1] > centerY) {
                  return new PixelPoint(lastX, deltaX < 0 ? lastRange[0] : lastRange[1]);
               }

               return new PixelPoint(lastX, lastRange[0]);
            }

            return new PixelPoint(lastX, lastRange[1]);
         }

         y += deltaY;
         x += deltaX;
         lastRange = range;
      }

      // Leaving the bounds without meeting an empty line also counts as not found.
      throw NotFoundException.getNotFoundInstance();
   }
}
