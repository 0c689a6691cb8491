package com.lanmelor;

/**
 * Luminance source for RGB data from an ARGB pixel array.
 */
public final class RgbLuminanceSource extends LuminanceSource {

  public final byte[] data;
  public final int width;
  public final int height;
  public final int left;
  public final int top;

  /**
   * pixels must hold at least width * height ARGB ints in row-major order. Alpha is dropped.
   */
  public RgbLuminanceSource(int width, int height, int[] pixels) {
    super(width, height);

    this.width = width;
    this.height = height;
    this.left = 0;
    this.top = 0;

    // Convert the entire image to a greyscale array up front.
    data = new byte[width * height];
    for (int y = 0; y < height; y++) {
      int offset = y * width;
      for (int x = 0; x < width; x++) {
        int pixel = pixels[offset + x];
        int r = (pixel >> 16) & 0xff;
        int g = (pixel >> 8) & 0xff;
        int b = pixel & 0xff;
        // Grey pixels copy one channel. Others use (r + 2g + b) / 4, so r=100, g=200, b=40 gives
        // 135.
        if (r == g && g == b) {
          // Image is already greyscale, so pick any channel.
          data[offset + x] = (byte) r;
        } else {
          // Calculate luminance cheaply, favoring green.
          data[offset + x] = (byte) ((r + g + g + b) / 4);
        }
      }
    }
  }

  /**
   * Wraps pixels without copying. Only the right and bottom edges are checked, so left and top
   * must not be negative.
   */
  public RgbLuminanceSource(byte[] pixels,
                             int dataWidth,
                             int dataHeight,
                             int left,
                             int top,
                             int width,
                             int height) {
    super(width, height);

    if (left + width > dataWidth || top + height > dataHeight) {
      throw new IllegalArgumentException("Crop rectangle does not fit within image data.");
    }

    this.data = pixels;
    // These hold the full buffer size, not the crop size reported by getWidth() and getHeight().
    this.width = dataWidth;
    this.height = dataHeight;
    this.left = left;
    this.top = top;
  }

  @Override
  public byte[] getRow(int y, byte[] row) {
    if (y < 0 || y >= getHeight()) {
      throw new IllegalArgumentException("Requested row is outside the image: " + y);
    }
    int width = getWidth();
    // The caller's buffer is reused when it is long enough. Otherwise a new array is returned.
    if (row == null || row.length < width) {
      row = new byte[width];
    }
    // With buffer width 100, left 10, top 5 and y 2, the row starts at 7 * 100 + 10 = 710.
    int offset = (y + top) * this.width + left;
    System.arraycopy(data, offset, row, 0, width);
    return row;
  }

  @Override
  public byte[] getMatrix() {
    int width = getWidth();
    int height = getHeight();

    // If the caller asks for the entire underlying image, save the copy and give them the
    // original data.
    if (width == this.width && height == this.height) {
      // The backing array itself is returned, so writes to it change this source and every crop
      // sharing it.
      return data;
    }

    int area = width * height;
    byte[] matrix = new byte[area];
    int offset = top * this.width + left;
    if (width == this.width) {
      // If the width matches the full width of the underlying data, perform a single copy.
      System.arraycopy(data, offset, matrix, 0, area);
    } else {
      // Otherwise copy one cropped row at a time.
      byte[] source = data;
      for (int y = 0; y < height; y++) {
        System.arraycopy(source, offset, matrix, y * width, width);
        offset += this.width;
      }
    }
    return matrix;
  }

  @Override
  public boolean isCropSupported() {
    return true;
  }

  @Override
  public LuminanceSource crop(int left, int top, int width, int height) {
    // Offsets add onto this crop's origin, and the buffer stays shared.
    return new RgbLuminanceSource(data, this.width, this.height, this.left + left, this.top + top,
        width, height);
  }

}
