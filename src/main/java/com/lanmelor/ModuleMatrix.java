package com.lanmelor;

/**
 * A grid of module values, one byte each, addressed as [y][x]; -1 marks an unset module.
 */
public final class ModuleMatrix {
    public final byte[][] bytes;
    public final int width;
    public final int height;

    public ModuleMatrix(int width, int height) {
        this.bytes = new byte[height][width];
        this.width = width;
        this.height = height;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public byte[][] getArray() {
        return bytes;
    }
}
