/*
 * Static bitmap helpers: one copies the rendered pixels of a GL surface into an ARGB bitmap,
 * reordering rows and channels, and the other crops a bitmap to the smallest rectangle holding
 * every nonzero pixel.
 */
package com.lanmelor;

import android.graphics.Bitmap;
import android.opengl.GLException;
import android.opengl.GLSurfaceView;

import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

public class BitmapUtils {
    /**
     * Two int arrays of width times height are allocated, so a large view can run out of memory
     * here; a failed GL read yields null instead of a bitmap.
     */
    public static Bitmap captureGlView(GLSurfaceView view, GL10 gl) throws OutOfMemoryError {
        int width = view.getWidth();
        int height = view.getHeight();
        int count = width * height;
        int[] pixels = new int[count];
        int[] flipped = new int[count];
        IntBuffer buffer = IntBuffer.wrap(pixels);
        buffer.position(0);
        try {
            gl.glReadPixels(0, 0, width, height, 6408, 5121, buffer);
            // flip vertically and swap the red and blue channels
            for (int row = 0; row < height; row++) {
                int srcOffset = row * width;
                // glReadPixels fills rows from the bottom of the surface upward, so source row r
                // is written to row height - 1 - r; with height 4, row 0 goes to row 3 and row 3
                // to row 0.
                int dstOffset = ((height - row) - 1) * width;
                for (int col = 0; col < width; col++) {
                    int pixel = pixels[srcOffset + col];
                    int alphaGreen = pixel & (-16711936);
                    // The masked alpha and green bytes stay where they are, while the two shifted
                    // terms exchange the lowest byte and the third byte.
                    flipped[dstOffset + col] = alphaGreen | ((pixel << 16) & 16711680) | ((pixel >> 16) & 255);
                }
            }
        } catch (GLException e) {
            return null;
        }
        return Bitmap.createBitmap(flipped, width, height, Bitmap.Config.ARGB_8888);
    }

    public static Bitmap trimTransparent(Bitmap bitmap) {
        // width and height end up holding one past the last non-transparent column and row
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Pixels are stored row by row, so the pixel at column c of row r is at index width * r +
        // c, the index every scan below uses.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        int top = 0;
        int left = 0;
        // first column holding a non-transparent pixel
        findLeft:
        while (true) {
            if (left >= bitmap.getWidth()) {
                // No column holds a nonzero pixel, so the bitmap is empty; left is reset to 0, the
                // later scans find nothing, and the full bitmap area is returned.
                left = 0;
                break;
            }
            int row = 0;
            while (true) {
                if (row >= bitmap.getHeight()) {
                    break;
                } else if (pixels[(bitmap.getWidth() * row) + left] != 0) {
                    break findLeft;
                } else {
                    row++;
                }
            }
            left++;
        }
        // first row holding a non-transparent pixel
        int topRow = 0;
        findTop:
        while (true) {
            if (topRow >= bitmap.getHeight()) {
                break;
            }
            // Columns before left are already known to be all zero, so the row scan starts at
            // left.
            int col = left;
            while (true) {
                if (col >= bitmap.getWidth()) {
                    break;
                } else if (pixels[(bitmap.getWidth() * topRow) + col] != 0) {
                    top = topRow;
                    break findTop;
                } else {
                    col++;
                }
            }
            topRow++;
        }
        // last column holding a non-transparent pixel
        int rightCol = bitmap.getWidth() - 1;
        findRight:
        while (true) {
            // The scan only reaches columns from left onward and rows from top down to it, because
            // everything outside those has been checked. Example: a 10x10 bitmap with content only
            // at (2,3) and (6,7) gives left 2, top 3, width 7, height 8, and the crop is 5x5 at
            // (2,3).
            if (rightCol < left) {
                break;
            }
            int row = bitmap.getHeight() - 1;
            while (true) {
                if (row < top) {
                    break;
                } else if (pixels[(bitmap.getWidth() * row) + rightCol] != 0) {
                    width = rightCol + 1;
                    break findRight;
                } else {
                    row--;
                }
            }
            rightCol--;
        }
        // last row holding a non-transparent pixel
        int bottomRow = bitmap.getHeight() - 1;
        findBottom:
        while (true) {
            if (bottomRow < top) {
                break;
            }
            int col = bitmap.getWidth() - 1;
            while (true) {
                if (col < left) {
                    break;
                } else if (pixels[(bitmap.getWidth() * bottomRow) + col] != 0) {
                    height = bottomRow + 1;
                    break findBottom;
                } else {
                    col--;
                }
            }
            bottomRow--;
        }
        return Bitmap.createBitmap(bitmap, left, top, width - left, height - top);
    }
}
